// Stands in for an image-loading library: reads the image behind a URL off the main thread into an ImageView.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public final class Request {
        private final String url;
        private boolean fit;
        private boolean centerCrop;

        Request(String url) {
            this.url = url;
        }

        public Request fit() {
            fit = true;
            return this;
        }

        public Request centerCrop() {
            centerCrop = true;
            return this;
        }

        /** http(s) is read from the network; other schemes (file, android.resource, content) through the resolver. */
        public void into(ImageView view) {
            view.setTag(url);
            executor.execute(() -> {
                Bitmap bitmap;
                try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                        : view.getContext().getContentResolver().openInputStream(Uri.parse(url))) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Log.w("ImageLoader", "Cannot load " + url, e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> show(view, bitmap));
            });
        }

        private void show(ImageView view, Bitmap bitmap) {
            if (bitmap == null || !url.equals(view.getTag())) {
                return;
            }
            if (fit && view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = centerCrop ? ThumbnailUtils.extractThumbnail(bitmap, view.getWidth(), view.getHeight())
                        : Bitmap.createScaledBitmap(bitmap, view.getWidth(), view.getHeight(), true);
            }
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(bitmap);
        }
    }
}
