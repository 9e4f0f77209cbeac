// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {

    /** The player takes commands from now on. */
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onVideoId(String videoId);
}
