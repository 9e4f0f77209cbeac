package app.alerts;

import androidx.lifecycle.LiveData;

import com.branetix.user.R;
import com.branetix.user.repository.local.entity.FixAnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

import app.arch.ApiRepository;
import app.arch.ListCallback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Takes the first pending anomaly-fix row and posts it to the fix endpoint,
 * observing the result with a {@link SpeedBumpSyncObserver}. When no rows are
 * left it continues with loadFixAnomalies. The liveData is detached after use so it
 * never re-fires.
 */
public final class FixAnomalyHandler implements Observer<List<FixAnomalyEntity>> {
        public final IntentsAnamolyService service;
        public final LiveData liveData;
        public final String tripToken;

        public FixAnomalyHandler(IntentsAnamolyService svc, LiveData data, String tripToken) {
                this.service = svc;
                this.liveData = data;
                this.tripToken = tripToken;
        }

        @Override
        public void onChanged(List<FixAnomalyEntity> fixAnomalyList) {
                // Detached first, so this handler acts on at most one emission.
                liveData.removeObservers(service);
                if (fixAnomalyList.size() > 0) {
                        // Only the first pending row is posted per call.
                        String token = fixAnomalyList.get(0).getToken();
                        int anomalyId = fixAnomalyList.get(0).getId();
                        try {
                                ApiRepository repository = service.dependencies.repository;
                                // The result holder is created before the request and observed
                                // right after, with the row id and tripToken passed to the observer.
                                MutableLiveData result = new MutableLiveData<>();
                                // The vehicle type is read from preferences at call time.
                                repository.apiService.submitAnomalyReport(service.anomalyFixUrl, fixAnomalyList.get(0).getAnomalyid(),
                                        fixAnomalyList.get(0).getType(),
                                        service.preferences.getString(service.getString((R.string.vehicle_type))),
                                        token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListCallback(repository, result));
                                result.observe(service, new SpeedBumpSyncObserver(service, anomalyId, tripToken));
                        } catch (Exception e) {
                                e.printStackTrace();
                                service.fixAnomalyLoading = false;
                        }
                } else {
                        // No pending fixes remain, so loading continues with loadFixAnomalies.
                        service.loadFixAnomalies();
                }
        }
}
