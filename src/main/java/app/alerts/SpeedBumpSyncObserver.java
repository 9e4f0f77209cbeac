package app.alerts;

import androidx.lifecycle.Observer;

import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;

/**
 * Handles the list fetched for one anomaly type.
 */
public final class SpeedBumpSyncObserver implements Observer {

    public final IntentsAnamolyService intentsAnamolyService;

    public final int typeId;

    public final String type;

    public SpeedBumpSyncObserver(IntentsAnamolyService intentsAnamolyService, int typeId, String type) {
        this.intentsAnamolyService = intentsAnamolyService;
        this.typeId = typeId;
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        IntentsAnamolyService intentsAnamolyService = this.intentsAnamolyService;
        int typeId = this.typeId;
        String type = this.type;
        ArrayList arrayList = (ArrayList) obj;
        // Reloading needs both a non-null list and at least one deleted row for typeId. An empty
        // list still counts as non-null. Every other case only clears fixAnomalyLoading.
        if (arrayList != null) {
            // typeId is the FixAnomaly row id, so that row is deleted (Anomaly rows were deleted
            // instead, and the same fix was posted again on every pass).
            if (intentsAnamolyService.dependencies.repository.dao.deleteFixAnomaly(typeId) > 0) {
                intentsAnamolyService.loadTripFixAnomalies(type);
            } else {
                intentsAnamolyService.fixAnomalyLoading = false;
            }
        } else {
            intentsAnamolyService.fixAnomalyLoading = false;
        }
    }
}
