/*
 * Binds MenuItem objects to item_menu rows, reusing a recycled row view when one is passed in and
 * resetting every field so nothing from an earlier row shows through.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priletia.watch.movies.free.online.R;

import java.util.List;

/**
 * Home menu rows: an optional header, an image, a title and a description.
 */
public class MenuAdapter extends BaseAdapter {
    public final List items;
    public final Context context;

    public MenuAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        }
        MenuItem item = (MenuItem) items.get(position);
        TextView header = view.findViewById(R.id.menu_header);
        header.setText(item.getCategory());
        // A null category hides the header row entirely.
        header.setVisibility(item.getCategory() == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.menu_title)).setText(item.isAd() ? item.getAdTitle() : item.getTitle());
        ((TextView) view.findViewById(R.id.menu_description)).setText(item.getDescription());
        ImageView image = view.findViewById(R.id.menu_image);
        // A recycled view may still hold the previous row's picture, so it is cleared before a new
        // one is chosen.
        image.setTag(null);
        image.setImageDrawable(null);
        // A non-zero resource id wins, then an icon drawable; a null or empty image string leaves
        // the view blank.
        if (item.getImageResource() != 0) {
            image.setImageResource(item.getImageResource());
        } else if (item.getIcon() != null) {
            image.setImageDrawable(item.getIcon().getDrawable());
        } else if (item.getImage() != null && item.getImage().length() > 0) {
            // Only when neither is set is the image string loaded, sized to the view and
            // center-cropped.
            ImageLoader.get().load(item.getImage()).fit().centerCrop().into(image);
        }
        return view;
    }
}
