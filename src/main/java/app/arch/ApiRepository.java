/*
 * Wraps ApiService requests and one DAO query behind LiveData for the UI layer. Each network
 * method runs its request on RxJava's io scheduler and switches delivery to the Android main
 * thread, which is the thread setValue must be called on. The returned LiveData starts empty, so a
 * caller observes it and waits for the single value the observer writes. Most observers write the
 * response or errorParser's parsed error body. getTransportNews instead goes through
 * NewsListCallback, which writes null on failure. The observers are not stored, so this class
 * cannot cancel a request it started.
 */
package app.arch;

import androidx.lifecycle.LiveData;

import app.anomaly.dao.AnomalyDao;
import app.common.AppHelper;
import app.data.remote.api.ApiService;
import app.data.remote.api.ServerUrls;

import com.branetix.user.repository.model.EarningsDashboardResponse;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.repository.model.POISearchResponse;
import com.branetix.user.repository.model.RedeemDetailsResponse;
import com.branetix.user.repository.model.SearchAnomalyResponse;
import com.branetix.user.repository.model.StoreVechicleTypeResponse;
import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.repository.model.VehicleListResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Every fetch method creates a new MutableLiveData, subscribes with a callback that hands it either the
 * response or the parsed error body, and returns it.
 */
public class ApiRepository {
    /**
     * Every network method uses apiService without a null check. dao, by contrast, may be null,
     * and getCount checks for that.
     */
    public ApiService apiService;
    public AnomalyDao dao;
    /**
     * The named callback classes call parseErrorBody through this field, so it must be set before
     * any request is subscribed.
     */
    public final AppHelper errorParser;

    public ApiRepository(ApiService apiService, AnomalyDao dao) {
        this.apiService = apiService;
        // AppHelper is built here with a null argument and shared by every error path in this
        // repository.
        this.errorParser = new AppHelper(null);
        this.dao = dao;
    }

    /**
     * Returns the DAO's own live anomaly count rather than a new MutableLiveData. It returns null
     * when no DAO was supplied, so callers must null-check before observing.
     */
    public LiveData<Integer> getCount(){
        if(null != dao){
            return dao.observeAnomalyCount();
        }
        return null;
    }

    public LiveData<ArrayList<TransportNews>> getTransportNews(String access_token){
        MutableLiveData<ArrayList<TransportNews>> liveData = new MutableLiveData<>();
        // Unlike the other fetches, a failure here leaves null in the LiveData rather than a
        // parsed error body, because NewsListCallback ignores the throwable.
        apiService.getTransportNews(access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsListCallback(this, liveData));

        return liveData;
    }

    //for fetching the vehicle types
    public LiveData<VehicleListResponse> getVehicleList(String access_token) {
        MutableLiveData<VehicleListResponse> liveData = new MutableLiveData<>();
        apiService.getVehicleTypes(access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors deliver parseErrorBody's result through the same MutableLiveData as
                        // successes, so a single observer sees both outcomes.
                        liveData.setValue(errorParser.parseErrorBody(VehicleListResponse.class, throwable));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The observer is a raw DisposableSingleObserver, so this cast is
                        // unchecked at compile time. A different object from the service would
                        // throw ClassCastException inside onSuccess.
                        VehicleListResponse response = (VehicleListResponse) o;
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    public LiveData<SearchAnomalyResponse> getSearchAnomalies(double latitude, double longitude, int radius) {
        MutableLiveData<SearchAnomalyResponse> liveData = new MutableLiveData<>();
        // The endpoint comes from ServerUrls.of and is passed as an argument. The last two
        // arguments are fixed: a comma-separated field list and the literal "active". latitude,
        // longitude and radius are forwarded unchanged.
        apiService.searchAnomalies(ServerUrls.of("https://telemetry.example/location-service/api/v1/anomaly/search"),
                latitude,
                longitude,
                radius,
                "a,i,count,t,vehicles,trips,fix_count,ac,s,id,o,sd,sva,ap,vehicle,s_his,dc,du,__v,speeds,s_fut",
                "active")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        liveData.setValue(errorParser.parseErrorBody(SearchAnomalyResponse.class, throwable));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        SearchAnomalyResponse response = (SearchAnomalyResponse) o;
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    public LiveData<POISearchResponse> getNearbyPois(double latitude, double longitude, String category, String types, int radius) {
        MutableLiveData<POISearchResponse> liveData = new MutableLiveData<>();
        // category, types and radius reach the service exactly as given; nothing here checks them,
        // so a null string goes straight into the request.
        apiService.searchPoi(latitude,longitude,category,types, radius)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        liveData.setValue(errorParser.parseErrorBody(POISearchResponse.class, throwable));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        POISearchResponse response = (POISearchResponse) o;
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    public LiveData<StoreVechicleTypeResponse> getStoreVehicleTypes(String access_token) {
        MutableLiveData<StoreVechicleTypeResponse> liveData = new MutableLiveData<>();
        // Same handling as getVehicleList: the access token is forwarded unchanged, and success
        // and parsed error share the LiveData.
        apiService.storeVehicleType(access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        liveData.setValue(errorParser.parseErrorBody(StoreVechicleTypeResponse.class, throwable));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        StoreVechicleTypeResponse response = (StoreVechicleTypeResponse) o;
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    public LiveData<EarningsDashboardResponse> getDashboardCount() {
        MutableLiveData<EarningsDashboardResponse> liveData = new MutableLiveData<>();
        // Takes no token argument, unlike getVehicleList, so any headers come from the HTTP
        // client's interceptors. EarningsCallback parses the error body on failure.
        apiService.getEarningsDashboard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EarningsCallback(this, liveData));
        return liveData;
    }

    public LiveData<RedeemDetailsResponse> getAllAnomalies() {
        MutableLiveData<RedeemDetailsResponse> liveData = new MutableLiveData<>();
        // Calls getRedeemDetails and delivers a RedeemDetailsResponse through
        // RedeemDetailsCallback, regardless of the method's name.
        apiService.getRedeemDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedeemDetailsCallback(this, liveData));
        return liveData;
    }

    /**
     * Sends the driver's position; the reply is a GenericResponseNew (or the parsed error body).
     */
    public LiveData<GenericResponseNew> getNearbyTransport(double latitude, double longitude) {
        MutableLiveData<GenericResponseNew> liveData = new MutableLiveData<>();
        // Coordinates are passed straight to updateDriverLocation. DeleteResponseCallback handles
        // the reply exactly as the other GenericResponseNew callbacks do, parsing the error body
        // on failure.
        apiService.updateDriverLocation(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteResponseCallback(this, liveData));
        return liveData;
    }
}
