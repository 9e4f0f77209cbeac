package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.branetix.user.repository.model.ConnectionModel;

/**
 * Tracks connectivity through CONNECTIVITY_ACTION broadcasts for as long as the receiver is
 * registered.
 */
public class ConnectivityLiveData extends LiveData<ConnectionModel> {

    public Context context;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Broadcasts without extras are ignored, so they produce no new value.
            if (extras != null) {
                boolean isConnectedInternet = false;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null
                            && connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isAvailable()
                            && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        // A network that is connecting but not yet connected leaves the flag
                        // false, and so does failover.
                        if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                            isConnectedInternet = true;
                        } else if (connectivityManager.getActiveNetworkInfo().isFailover()) {
                            isConnectedInternet = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If exception occurred while trying to fetch data keep the app unaffected by
                    // treating the network as connected.
                    isConnectedInternet = true;
                }
                // The two ConnectionModel fields always agree: (1, true) when connected and (0,
                // false) otherwise.
                if (isConnectedInternet) {
                    postValue(new ConnectionModel(1, true));
                } else {
                    postValue(new ConnectionModel(0, false));
                }
            }
        }
    };

    public ConnectivityLiveData(Context context) {
        this.context = context;
    }

    @Override
    public void onActive() {
        //register a receiver when the live data has active observers
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // onActive() and onInactive() must stay paired, because unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onInactive() {
        //unregister a receiver if live data has no active observers
        context.unregisterReceiver(receiver);
    }
}
