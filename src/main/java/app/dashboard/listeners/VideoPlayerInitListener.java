/*
 * Starts playing a video once the embedded YouTube player is ready. After the player initialises,
 * a listener is attached whose onReady loads the activity's videoId from the start. State changes
 * are passed to the base listener and trigger nothing else.
 */
package app.dashboard.listeners;

import com.branetix.user.view.activity.VideoPlayActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class VideoPlayerInitListener implements YouTubePlayerInitListener {

    public final VideoPlayActivity activity;

    public VideoPlayerInitListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitSuccess(final YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                super.onReady();
                // videoId is read when the player becomes ready, not when this listener is made.
                // The 0 is the start time in seconds.
                youTubePlayer.loadVideo(activity.videoId, 0);
            }

            @Override
            public void onStateChange(PlayerConstants.PlayerState state) {
                super.onStateChange(state);
            }
        });
    }
}
