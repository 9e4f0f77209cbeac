package app.alerts;

import androidx.lifecycle.LiveData;

import app.anomaly.dao.AnomalyDao;
import app.arch.AddAnomalyObserver;
import app.arch.AddPoiObserver;
import app.arch.ApiRepository;
import app.arch.SyncObserver;
import app.data.remote.api.ApiService;
import app.util.Helpers;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;
import com.branetix.user.repository.model.AddAnomalyResponse;
import com.branetix.user.repository.model.AddPOIResponse;
import com.branetix.user.repository.model.SyncResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Each upload returns its result holder at once; the holder is filled later, once the request
 * completes.
 */
public class UploadDataSource {

    public ApiRepository repository;

    public UploadDataSource(ApiService service, AnomalyDao anomalyDao) {
        this.repository = new ApiRepository(service, anomalyDao);
    }

    public LiveData<AddPOIResponse> uploadPoi(POIEntity poiEntity) {
        // Returned before any request runs. Callers must observe it and not read it right away.
        final h.q.q_2 result = Helpers.createEmptyResult(this.repository);
        final p.b0.a mediaTypes = p.b0.f;
        final p.j0 vehicleId = p.j0.c(poiEntity.getVehicleID(), mediaTypes.b("text/plain"));
        final p.j0 poiId = p.j0.c(poiEntity.getPoiId(), mediaTypes.b("text/plain"));
        final p.j0 latitude = p.j0.c(String.valueOf(poiEntity.getLatitude()), mediaTypes.b("text/plain"));
        final p.j0 longitude = p.j0.c(String.valueOf(poiEntity.getLongitude()), mediaTypes.b("text/plain"));
        final p.j0 accuracy = p.j0.c(String.valueOf(poiEntity.getAccuracy()), mediaTypes.b("text/plain"));
        final p.j0 poiKey = p.j0.c(String.valueOf(poiEntity.getKey()), mediaTypes.b("text/plain"));
        final p.j0 poiValue = p.j0.c(String.valueOf(poiEntity.getValue()), mediaTypes.b("text/plain"));
        i.f.d.l_2 gson = new i.f.d.l_2();
        gson.i_4 = false;
        final p.j0 wifiList = p.j0.c(String.valueOf(gson.a().j(poiEntity.getWifiList())), mediaTypes.b("text/plain"));

        ArrayList<String> images = poiEntity.getImages();
        // Ensure all images exist
        Iterator<String> itr = images.iterator();
        // Paths are removed through the iterator, so the list can shrink while it is being walked.
        while (itr.hasNext()) {
            String image = itr.next();
            File file = new File(image);
            if(!file.exists())
                itr.remove();
        }
        // If no file survives, no request is sent. Instead a success-0 response is placed in
        // result, which PoiUploadObserver treats as a failure.
        if(images.size()>0) {
            p.c0.c[] multipartBodyArray = new p.c0.c[images.size()];
            for (int index = 0; index < images.size(); index++) {
                // The index runs over the filtered list, so removed paths leave no gaps in the
                // part numbering.
                String photoKey = Helpers.concatIntBetween("image[", index, "]");
                String photoPath = images.get(index);
                File file = new File(photoPath);
                p.b0 mediaType = mediaTypes.b("image/*");
                n.l.b.d.f(file, "$this$asRequestBody");
                p.g0 fileBody = new p.g0(file, mediaType);
                multipartBodyArray[index] = ((p.c0.c.a) null).b(photoKey, file.getName(), fileBody);
            }

            repository.apiService.addPoi(vehicleId, poiId, latitude, longitude, accuracy, poiKey, poiValue, multipartBodyArray, wifiList)
                    .f(l.a.s.a.a_4)
                    .b(l.a.l.a.a.a())
                    .d(new AddPoiObserver(repository, result));
        }
        else{
            AddPOIResponse response = new AddPOIResponse();
            response.setSuccess(0);
            response.setInfo("Image not exists in phone");
            result.g(response);
        }
        return result;
    }

    public LiveData<ArrayList<AddAnomalyResponse>> uploadAnomalies(String vehicleId, List<AnomalyEntity> anomalyEntities,String routeStartTime) {
        ApiRepository repository = this.repository;
        Objects.requireNonNull(repository);
        i.f.d.l_2 gson = new i.f.d.l_2();
        gson.i_4 = false;
        // The whole list goes out as one JSON body, so an empty list still sends a request.
        String json = gson.a().j(anomalyEntities);
        p.b0.a mediaTypes = p.b0.f;
        p.j0 body = p.j0.c(json, mediaTypes.b("application/json; charset=utf-8"));
        h.q.q_2<ArrayList<AddAnomalyResponse>> result = new h.q.q_2<>();
        repository.apiService.addAnomalies(vehicleId, body, routeStartTime)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new AddAnomalyObserver(repository, result));
        return result;
    }

    public LiveData<SyncResponse> syncIntentLocations(String vehicleID, List<IntentLocationEntity> intentLocations,String routeStartTime) {
        ApiRepository repository = this.repository;
        Objects.requireNonNull(repository);
        i.f.d.l_2 gson = new i.f.d.l_2();
        gson.a = gson.a.h();
        gson.i_4 = false;
        String json = gson.a().j(intentLocations);
        p.b0.a mediaTypes = p.b0.f;
        p.j0 body = p.j0.c(json, mediaTypes.b("application/json; charset=utf-8"));
        h.q.q_2<SyncResponse> result = new h.q.q_2<>();
        // The cleaned value is discarded; the route start time is sent unchanged.
        routeStartTime.replaceAll("/", "").trim();
        repository.apiService.syncLocations(vehicleID, body, routeStartTime)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new SyncObserver(repository, result));
        return result;
    }

    public void saveUserAlert(UserAlertEntity user_alert) {
        ApiRepository repository = this.repository;
        // If alerts are already stored for this id, the new entity takes the first one's count
        // plus one. For example, 3 becomes 4. Otherwise it keeps the count it was built with.
        List<UserAlertEntity> existing = repository.dao.getUserAlerts(user_alert.getId());
        if (!existing.isEmpty()) {
            user_alert.setAlertCount(existing.get(0).getAlertCount() + 1);
        }
        repository.dao.insertUserAlert(user_alert);
    }
}
