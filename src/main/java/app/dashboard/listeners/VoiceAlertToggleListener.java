/*
 * Saves the voice-alert switch state to the settings preferences each time it is toggled, keyed by
 * the enable_voice_alert string resource, so the stored flag follows every change of the switch.
 */
package app.dashboard.listeners;

import android.widget.CompoundButton;

import com.branetix.user.R;
import com.branetix.user.view.activity.SettingsActivity;

public final class VoiceAlertToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public VoiceAlertToggleListener(final SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    activity.preferences.putBoolean(activity.getString(R.string.enable_voice_alert), isChecked);
  }
}
