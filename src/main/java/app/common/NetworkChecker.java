/*
 * Reports whether the device's active network is usable, judged from the active NetworkInfo of
 * ConnectivityManager.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkChecker {

    public boolean connected = false;
    public ConnectivityManager connectivityManager;

    public boolean isNetworkAvailable(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Every condition must hold, in order: a service, an active network, available, and
            // connected or connecting; if any fails the result is false.
            if (connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                // A fully connected network gives true, and a network that is only connecting and
                // flagged as failover gives false.
                if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                    connected = true;
                } else if (connectivityManager.getActiveNetworkInfo().isFailover()) {
                    connected = false;
                }
            } else {
                connected = false;
            }
            // The result is also left in the public connected field, so a caller can read it again
            // after the call.
            return connected;
        } catch (Exception e) {
            e.printStackTrace();
            // If exception occurred while trying to fetch data keep the app unaffected by
            // returning true.
            return true;
        }
    }
}
