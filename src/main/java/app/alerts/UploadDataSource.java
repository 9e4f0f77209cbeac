/*
 * Builds the network requests for POI uploads, trip anomaly uploads and trip location syncs, and
 * stores user alert counts, all through one ApiRepository made from the given service and DAO.
 * Each upload method returns its LiveData at once. The matching callback, AddPoiObserver,
 * ListCallback or SyncCallback, fills it after the request finishes, and each callback is observed
 * on the main thread. Gson is set to skip HTML escaping, so characters such as < and & are sent
 * literally instead of as unicode escapes.
 */
package app.alerts;

import androidx.lifecycle.LiveData;

import app.anomaly.dao.AnomalyDao;
import app.arch.AddPoiObserver;
import app.arch.ApiRepository;
import app.arch.ListCallback;
import app.arch.SyncCallback;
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

import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadDataSource {

    public ApiRepository repository;

    public UploadDataSource(ApiService service, AnomalyDao anomalyDao) {
        // The repository holds both the API service and the DAO that every method here uses.
        this.repository = new ApiRepository(service, anomalyDao);
    }

    public LiveData<AddPOIResponse> uploadPoi(POIEntity poiEntity) {
        final MutableLiveData result = Helpers.createEmptyResult(this.repository);
        // Each POI field travels as its own text/plain multipart part, and non-string values are
        // converted with String.valueOf.
        final RequestBody vehicleId = RequestBody.create(MediaType.parse("text/plain"), poiEntity.getVehicleID());
        final RequestBody poiId = RequestBody.create(MediaType.parse("text/plain"), poiEntity.getPoiId());
        final RequestBody latitude = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(poiEntity.getLatitude()));
        final RequestBody longitude = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(poiEntity.getLongitude()));
        final RequestBody accuracy = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(poiEntity.getAccuracy()));
        final RequestBody poiKey = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(poiEntity.getKey()));
        final RequestBody poiValue = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(poiEntity.getValue()));
        GsonBuilder gson = new GsonBuilder();
        gson.disableHtmlEscaping();
        // The Wi-Fi list is sent as a JSON string inside a text part, not as a JSON request body.
        final RequestBody wifiList = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gson.create().toJson(poiEntity.getWifiList())));

        ArrayList<String> images = poiEntity.getImages();
        // Ensure all images exist
        Iterator<String> itr = images.iterator();
        // Removing through the iterator avoids ConcurrentModificationException. The list returned
        // by getImages loses every path whose file is missing.
        while (itr.hasNext()) {
            String image = itr.next();
            File file = new File(image);
            if(!file.exists())
                itr.remove();
        }
        // Parts are built from the filtered list, so their indices run contiguously from 0 even
        // when earlier paths were dropped.
        if(images.size()>0) {
            MultipartBody.Part[] multipartBodyArray = new MultipartBody.Part[images.size()];
            for (int index = 0; index < images.size(); index++) {
                // Each part's form field name is built by Helpers.concatIntBetween from its index.
                String photoKey = Helpers.concatIntBetween("image[", index, "]");
                String photoPath = images.get(index);
                File file = new File(photoPath);
                MediaType mediaType = MediaType.parse("image/*");
                RequestBody fileBody = RequestBody.create(mediaType, file);
                multipartBodyArray[index] = MultipartBody.Part.createFormData(photoKey, file.getName(), fileBody);
            }

            // Subscribes on the computation scheduler and delivers the reply to AddPoiObserver on
            // the main thread.
            repository.apiService.addPoi(vehicleId, poiId, latitude, longitude, accuracy, poiKey, poiValue, multipartBodyArray, wifiList)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddPoiObserver(repository, result));
        }
        else{
            // With no image left, no request is made; a response with success 0 is posted instead,
            // so an observer that checks success sees a failure with this info text.
            AddPOIResponse response = new AddPOIResponse();
            response.setSuccess(0);
            response.setInfo("Image not exists in phone");
            result.postValue(response);
        }
        return result;
    }

    public LiveData<ArrayList<AddAnomalyResponse>> uploadAnomalies(String url, List<AnomalyEntity> anomalyEntities,String tripToken) {
        Objects.requireNonNull(repository);
        GsonBuilder gson = new GsonBuilder();
        gson.disableHtmlEscaping();
        // The anomalies go as one JSON array in the body, and the trip token is passed as a
        // separate argument.
        String json = gson.create().toJson(anomalyEntities);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        MutableLiveData<ArrayList<AddAnomalyResponse>> result = new MutableLiveData<>();
        repository.apiService.uploadTripAnomalies(url, body, tripToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListCallback(repository, result));
        return result;
    }

    public LiveData<SyncResponse> syncIntentLocations(String url, List<IntentLocationEntity> intentLocations,String tripToken) {
        Objects.requireNonNull(repository);
        GsonBuilder gson = new GsonBuilder();
        // Only fields marked with Gson's Expose annotation are serialized, whereas uploadAnomalies
        // sends every field.
        gson.excludeFieldsWithoutExposeAnnotation();
        gson.disableHtmlEscaping();
        String json = gson.create().toJson(intentLocations);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        MutableLiveData<SyncResponse> result = new MutableLiveData<>();
        // The cleaned value is discarded; the trip token is sent unchanged.
        tripToken.replaceAll("/", "").trim();
        repository.apiService.syncTripData(url, body, tripToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncCallback(repository, result));
        return result;
    }

    /**
     * Looks up earlier alerts with the same id. If any exist, the new alert's count becomes the
     * first stored count plus one, so a stored 3 gives 4; otherwise the count passed in is kept.
     */
    public void saveUserAlert(UserAlertEntity user_alert) {
        List<UserAlertEntity> existing = repository.dao.getUserAlerts(user_alert.getId());
        if (!existing.isEmpty()) {
            user_alert.setAlertCount(existing.get(0).getAlertCount() + 1);
        }
        repository.dao.insertUserAlert(user_alert);
    }
}
