// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

/** Empty implementation: subclasses override only the events they need. */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
    }

    @Override
    public void onVideoId(String videoId) {
    }
}
