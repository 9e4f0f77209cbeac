package app.alerts;

import android.media.AudioManager;

import com.branetix.user.service.IntentsAnamolyService;

/** No-op audio-focus listener used for the pre-API-26 TTS focus request. */
public final class NoOpFocusListener implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Shared stateless instance for the pre-API-26 focus request in TtsProgressListener.
         */
        public static final NoOpFocusListener INSTANCE = new NoOpFocusListener();

        @Override
        public void onAudioFocusChange(int focusChange) {
                // focus changes are not handled
                String tag = IntentsAnamolyService.TAG;
        }
}
