/*
 * Drops every focus change, gain or loss. The callback only reads the service tag into an unused
 * local, and callers share the single INSTANCE.
 */
package app.alerts;

import android.media.AudioManager;

import com.branetix.user.service.IntentsAnamolyService;

/** No-op audio-focus listener. */
public final class QuietFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public static final QuietFocusListener INSTANCE = new QuietFocusListener();

        @Override
        public void onAudioFocusChange(int focusChange) {
                // focus changes are ignored
                String tag = IntentsAnamolyService.TAG;
        }
}
