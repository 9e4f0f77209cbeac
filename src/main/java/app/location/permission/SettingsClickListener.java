package app.location.permission;

import android.content.DialogInterface;

public class SettingsClickListener implements DialogInterface.OnClickListener
{
	public final BaseLocationFragment fragment;
	public SettingsClickListener(BaseLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
		// appHelper is created in the fragment's onCreate, so it is set once the dialog can exist.
		fragment.appHelper.openAppSettings();
	}
}
