/*
 * Connects text-to-speech utterance events to the service's audio focus, its anomalyQueryPending
 * flag and in-app broadcasts. onStart takes focus, raises the flag and sends the start event.
 * onDone and onError run the same three steps in reverse, so a failed utterance still releases
 * focus and lowers the flag. Broadcasts use one action string with a type extra and go through
 * LocalBroadcastManager, so they stay inside the app.
 */
package app.alerts;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.UtteranceProgressListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branetix.user.service.IntentsAnamolyService;

/**
 * Tracks TTS playback for the announcement pipeline. When an utterance starts,
 * the service requests transient audio focus, sets its speaking flag and
 * broadcasts "ttsStared". When it finishes (or fails), the flag clears,
 * "ttsCompleted" is broadcast and the service's abandonAudioFocus runs.
 */
public class TtsProgressListener extends UtteranceProgressListener {
        public final IntentsAnamolyService service;

        public TtsProgressListener(IntentsAnamolyService svc) {
                this.service = svc;
        }

        @Override
        public void onDone(String utteranceId) {
                service.anomalyQueryPending = false;
                Intent ttsDone = new Intent("com.branetix.user.broadcast");
                ttsDone.putExtra("type", "ttsCompleted");
                LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(ttsDone);
                // This static helper receives the service and is called last, after the completion
                // broadcast has been sent.
                IntentsAnamolyService.abandonAudioFocus(service);
        }

        @Override
        public void onError(String utteranceId) {
                service.anomalyQueryPending = false;
                Intent ttsDone = new Intent("com.branetix.user.broadcast");
                ttsDone.putExtra("type", "ttsCompleted");
                LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(ttsDone);
                IntentsAnamolyService.abandonAudioFocus(service);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onStart(String utteranceId) {
                String tag = IntentsAnamolyService.TAG;
                AudioManager am = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
                // AudioFocusRequest exists only from API 26. Older devices fall back to the
                // deprecated stream-based request, which is why the method suppresses deprecation
                // warnings.
                if (Build.VERSION.SDK_INT >= 26) {
                        // Accepting delayed gain requires a focus-change listener, or build throws
                        // IllegalStateException, so IdleFocusListener is set even though it
                        // ignores every change.
                        AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                                .setAudioAttributes(new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                        .build())
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(
                                        IdleFocusListener.INSTANCE)
                                .build();
                        // The request is kept on the service because abandonAudioFocusRequest
                        // needs the same request object that was granted.
                        service.audioFocusRequest = focusRequest;
                        am.requestAudioFocus(focusRequest);
                } else {
                        // STREAM_NOTIFICATION matches the notification usage chosen in the API 26
                        // branch.
                        am.requestAudioFocus(NoOpFocusListener.INSTANCE,
                                AudioManager.STREAM_NOTIFICATION, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                }
                service.anomalyQueryPending = true;
                Intent started = new Intent("com.branetix.user.broadcast");
                started.putExtra("type", "ttsStared");
                LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(started);
        }
}
