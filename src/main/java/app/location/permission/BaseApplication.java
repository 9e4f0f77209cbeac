/*
 * Abstract LifecycleService base that, on creation, receives an injected API client and anomaly
 * DAO, then builds a preference store, a helper and an UploadDataSource from them for subclasses
 * to use. It also offers a check that both fine and coarse location are granted.
 */
package app.location.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;

import app.alerts.UploadDataSource;
import app.common.AppHelper;
import app.common.PreferenceStore;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public abstract class BaseApplication extends LifecycleService
{

	public UploadDataSource dependencies;
	public AppHelper appHelper;
	@Inject public ApiService apiClient;
	public PreferenceStore preferences;
	@Inject public AnomalyDao anomalyDao;

	public boolean hasLocationPermission()
	{
		// True only when both fine and coarse location are granted; either one missing gives
		// false.
		return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}
	
	@Override
	public void onCreate()
	{
		// Injection runs first because apiClient and anomalyDao are injected fields that stay null
		// until it does, and UploadDataSource is built from them below.
		AndroidInjection.inject(this);
		super.onCreate();
		this.preferences = new PreferenceStore(this);
		this.appHelper = new AppHelper(this);
		FirebaseAnalytics.getInstance(this);
		dependencies = new UploadDataSource(apiClient, anomalyDao);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		return super.onStartCommand(intent, flags, startId);
	}
}
