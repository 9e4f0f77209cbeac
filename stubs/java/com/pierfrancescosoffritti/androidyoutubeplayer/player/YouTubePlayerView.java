// Stand-in for the older android-youtube-player API (package com.pierfrancescosoffritti.androidyoutubeplayer),
// which no package registry serves (the served 'core' artifact has another API). Only what the app calls,
// written from its callers; the real player needs the YouTube host, so this one plays nothing: it is a
// FrameLayout that shows the loaded video id, hands a player to the init listener, reports the player
// ready, and reports the state of each loaded video to the player's listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView videoLabel;
    private final Player player = new Player();
    private int widthBeforeFullScreen;
    private int heightBeforeFullScreen;
    private boolean fullScreen;
    private boolean released;

    private final YouTubePlayerMenu menu = new YouTubePlayerMenu() {
        @Override
        public void dismiss() {
            // the stand-in never opens its menu, so there is nothing to close
        }
    };

    private final PlayerUIController uiController = new PlayerUIController() {
        @Override
        public YouTubePlayerMenu getMenu() {
            return menu;
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoLabel = new TextView(context);
        addView(videoLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Hands the player to the listener, then reports it ready to the listeners added meanwhile.
     * handleNetworkEvents is accepted and ignored: the stand-in uses no network.
     */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                initListener.onInitSuccess(player);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released) {
                            for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
                                listener.onReady();
                            }
                        }
                    }
                });
            }
        });
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Makes the view fill its parent; exitFullScreen gives it back its former size. */
    public void enterFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (fullScreen || params == null) {
            return;
        }
        widthBeforeFullScreen = params.width;
        heightBeforeFullScreen = params.height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        fullScreen = true;
    }

    public void exitFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!fullScreen || params == null) {
            return;
        }
        params.width = widthBeforeFullScreen;
        params.height = heightBeforeFullScreen;
        setLayoutParams(params);
        fullScreen = false;
    }

    /** Stops the player for good; later commands are ignored. */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        player.listeners.clear();
    }

    /** Pauses the video when the host stops. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        }
    }

    private final class Player implements YouTubePlayer {
        final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
        String videoId;
        PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            if (released) {
                return;
            }
            this.videoId = videoId;
            videoLabel.setText(videoId);
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onVideoId(videoId);
            }
            report(PlayerConstants.PlayerState.BUFFERING);
            report(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            if (!released && state == PlayerConstants.PlayerState.PLAYING) {
                report(PlayerConstants.PlayerState.PAUSED);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        private void report(PlayerConstants.PlayerState newState) {
            state = newState;
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(newState);
            }
        }
    }
}
