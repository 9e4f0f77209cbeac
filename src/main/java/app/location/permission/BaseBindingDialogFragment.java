/*
 * Abstract Dagger dialog fragment base that shows a full-screen, untitled dialog animated from the
 * bottom. Its content is inflated by data binding from getLayoutId, and its view model of
 * getViewModelClass is scoped to the host activity through the injected factory. onAttach stores
 * the context that onCreate then uses for the helper and the preference store. A denied location
 * result (request code 1) or a denied or cancelled activity-recognition result (code 2) opens a
 * permission dialog whose single button either asks again or goes to settings.
 */
package app.location.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.AppHelper;
import app.ui.callback.BundleCallback;
import app.common.PreferenceStore;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.branetix.user.R;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

public abstract class BaseBindingDialogFragment<T extends ViewModel, U extends ViewDataBinding> extends DaggerDialogFragment
{
	//Variables
	public BundleCallback listener;
	/**
	 * Set in onAttach and null before it; onCreate and the permission dialog builders depend on
	 * it.
	 */
	public Context context;
	public U binding;
	public T viewModel;
	/**
	 * Dagger must fill this before onCreate, which passes it to ViewModelProvider.
	 */
	@Inject public ViewModelProvider.Factory viewModelFactory;
	public PreferenceStore preferences;
	public AppHelper appHelper;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Dialog dialog;
		// getTheme returns the DialogTheme style that onCreate sets through setStyle, because
		// onCreate runs before onCreateDialog.
		dialog = new Dialog(requireContext(), getTheme());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (dialog.getWindow() != null)
		{
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationBottom;
			// Resize mode shrinks the window when the keyboard opens, so fields near the bottom
			// stay visible.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		return dialog;
	}
	
	//Permission Dialog
	public AlertDialog locationPermissionDialog, activityPermissionDialog;
	public final void showActivityPermissionDialog()
	{
		try
		{
			// A new dialog is built only when none exists or the last one is no longer showing, so
			// repeated denials never stack dialogs.
			if(activityPermissionDialog == null || !activityPermissionDialog.isShowing())
			{
				activityPermissionDialog = new MaterialAlertDialogBuilder(context).create();
				activityPermissionDialog.setTitle(R.string.activity_permission);
				activityPermissionDialog.setCancelable(true);
				activityPermissionDialog.setMessage(getString(R.string.activity_permission_required));
				// When the system says a rationale should be shown, the button offers to request
				// again; otherwise it is labelled for settings.
				if(shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION))
				{
					activityPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission),
							new ActivityRecognitionClickListener(this));
				}
				else
				{
					activityPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.settings), new SecondaryFragmentClickListener(this));
				}
				activityPermissionDialog.show();
			}
		}
		catch (Exception e)
		{
			// Any failure while building or showing the dialog is printed and swallowed, so the
			// user simply sees no dialog.
			e.printStackTrace();
		}
	}
	
	//Lifecycle
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		this.context = context;
		if (context instanceof BundleCallback)
		{
			listener = (BundleCallback) context;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Scoping to requireActivity means fragments of the same activity asking for the same
		// class share one instance.
		this.viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(getViewModelClass());
		this.appHelper = new AppHelper(context);
		this.preferences = new PreferenceStore(context);
		setHasOptionsMenu(false);
		// The local 0 has the same value as DialogFragment.STYLE_NORMAL.
		int STYLE_NORMAL = 0;
		setStyle(STYLE_NORMAL, R.style.DialogTheme);
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToParent is false because the fragment manager adds the returned root view itself.
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		return binding.getRoot();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// getDialog is null when the fragment is not shown as a dialog, so there is no window to
		// size.
		Dialog dialog = getDialog();
		if (dialog == null)
		{
			return;
		}
		if (dialog.getWindow() != null)
		{
			// MATCH_PARENT on both axes makes the dialog full screen, and the transparent
			// background lets the layout's own background show.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			// Only the first grant result is checked, and an empty array (a cancelled request)
			// shows nothing here.
			case 1://Location
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
				{
					try
					{
						if(locationPermissionDialog == null || !locationPermissionDialog.isShowing())
						{
							locationPermissionDialog = new MaterialAlertDialogBuilder(context).create();
							locationPermissionDialog.setTitle(R.string.location_permission);
							// Not cancellable, so the user must press the one positive button to
							// leave it.
							locationPermissionDialog.setCancelable(false);
							locationPermissionDialog.setMessage(getString(R.string.permission_required));
							// Only the fine and coarse rationales are checked, matching what the
							// re-request asks for. If either is false, settings is offered.
							if(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
									shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
							{
								locationPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission),
										new FineLocationClickListener(this));
							}
							else
							{
								locationPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.settings), new PrimaryFragmentClickListener(this));
							}
							locationPermissionDialog.show();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				break;
			}
			// Activity recognition: unlike location, an empty result array also reopens the
			// dialog, through the same guarded method.
			case 2:
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0)
				{
					if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
					{
						showActivityPermissionDialog();
					}
				}
				else
				{
					showActivityPermissionDialog();
				}
				break;
			}
			default:
			{
				// Ignore all other requests.
				break;
			}
		}
	}
	
	/**
	 * Layout resource inflated by onCreateView.
	 */
	public abstract int getLayoutId();
	/**
	 * View model class fetched in onCreate.
	 */
	public abstract Class<T> getViewModelClass();
}
