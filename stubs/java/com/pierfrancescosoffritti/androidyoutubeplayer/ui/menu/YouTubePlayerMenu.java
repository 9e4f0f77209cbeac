// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu;

/** The player's option menu. */
public interface YouTubePlayerMenu {

    void dismiss();
}
