/*
 * Plays the URI from the "code" intent extra in a full-screen VideoView and starts at once, with
 * the "videoUrl" extra used only as the window title.
 */
package com.priletia.watch.movies.free.online;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video given as "code" with the framework's VideoView.
 */
public class VideoPlayerActivity extends Activity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        setTitle(getIntent().getStringExtra("videoUrl"));
        // Attaching a MediaController gives the user play, pause and seek controls over the view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("code")));
        videoView.start();
    }
}
