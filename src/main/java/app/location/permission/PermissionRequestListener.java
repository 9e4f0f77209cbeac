/*
 * Dismisses the dialog and re-requests fine then coarse location with request code 1, which
 * BaseLocationFragment.onRequestPermissionsResult handles.
 */
package app.location.permission;

import android.Manifest;
import android.content.DialogInterface;

public class PermissionRequestListener implements DialogInterface.OnClickListener
{
	public final BaseLocationFragment fragment;
	public PermissionRequestListener(BaseLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
		fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
	}
}
