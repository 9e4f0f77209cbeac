// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    /** Loads the video and starts it at startSeconds. */
    void loadVideo(String videoId, float startSeconds);

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
