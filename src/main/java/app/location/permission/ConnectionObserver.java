/*
 * Watches connectivity updates and calls the activity's onConnected only when a connection is
 * reported; losing the connection triggers nothing.
 */
package app.location.permission;

import com.branetix.user.repository.model.ConnectionModel;

public final class ConnectionObserver implements androidx.lifecycle.Observer {
    public final BaseLocationActivity activity;

    public ConnectionObserver(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseLocationActivity baseLocationActivity = this.activity;
        // The value is cast to ConnectionModel, so any other type throws.
        if (((ConnectionModel) value).getIsConnected())
            baseLocationActivity.onConnected();
    }
}
