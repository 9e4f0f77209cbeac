// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/** The controls drawn over the player; the app only reaches its menu. */
public interface PlayerUIController {

    YouTubePlayerMenu getMenu();
}
