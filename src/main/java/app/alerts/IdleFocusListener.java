package app.alerts;

import android.media.AudioManager;

import com.branetix.user.service.IntentsAnamolyService;

/** No-op audio-focus listener attached to the API 26+ TTS focus request. */
public final class IdleFocusListener implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Shared instance for the API 26+ request, where accepting delayed focus gain requires a
         * listener.
         */
        public static final IdleFocusListener INSTANCE = new IdleFocusListener();

        @Override
        public void onAudioFocusChange(int focusChange) {
                // focus changes are not handled
                String tag = IntentsAnamolyService.TAG;
        }
}
