package app.alerts;

import androidx.lifecycle.Observer;

import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;

/**
 * Handles the answer to one trip's fix report.
 */
public final class SpeedBumpSyncObserver implements Observer {

    public final IntentsAnamolyService intentsAnamolyService;

    public final int fixAnomalyId;

    public final String tripToken;

    public SpeedBumpSyncObserver(IntentsAnamolyService intentsAnamolyService, int fixAnomalyId, String tripToken) {
        this.intentsAnamolyService = intentsAnamolyService;
        this.fixAnomalyId = fixAnomalyId;
        this.tripToken = tripToken;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // Reloading needs both a non-null list and at least one deleted row for fixAnomalyId. An
        // empty list still counts as non-null. Every other case only clears fixAnomalyLoading.
        if (arrayList != null) {
            if (intentsAnamolyService.dependencies.repository.dao.deleteFixAnomaly(fixAnomalyId) > 0) {
                intentsAnamolyService.loadTripFixAnomalies(tripToken);
            } else {
                intentsAnamolyService.fixAnomalyLoading = false;
            }
        } else {
            intentsAnamolyService.fixAnomalyLoading = false;
        }
    }
}
