/*
 * Plays one YouTube video whose id is read from the launching intent. The player view is
 * registered as a lifecycle observer and initialized with a VideoPlayerInitListener bound to this
 * activity. Back exits full screen before leaving, and the player is released in onDestroy.
 */
package com.branetix.user.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.branetix.user.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.listeners.VideoPlayerInitListener;

public class VideoPlayActivity extends AppCompatActivity {

    public YouTubePlayerView playerView;
    public ImageView         backButton;
    public String            videoId;

    @Override
    public void onBackPressed() {
        // The first back press in full screen only leaves full screen; a second one closes the
        // activity.
        if (playerView.isFullScreen()) {
            playerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses the player's menu whenever the configuration changes.
        playerView.getPlayerUIController()
                .getMenu()
                .dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        playerView = findViewById(R.id.youtube_player);
        backButton = findViewById(R.id.img_back);
        // The launching intent must carry extras; the id is stored in the public videoId field.
        videoId = getIntent().getExtras().getString(getString(R.string.youtube_video_id));
        getLifecycle().addObserver(this.playerView);

        playerView.initialize(new VideoPlayerInitListener(this), true);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the activity is destroyed.
        playerView.release();
    }
}
