package app.arch;

import androidx.lifecycle.LiveData;

import app.anomaly.dao.AnomalyDao;
import app.common.AppHelper;
import app.data.remote.api.ApiService;

import com.branetix.user.repository.model.POISearchResponse;
import com.branetix.user.repository.model.SearchAnomalyResponse;
import com.branetix.user.repository.model.StoreVechicleTypeResponse;
import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.repository.model.VehicleListResponse;

import h.q.q_2;

import java.util.ArrayList;

/**
 * Every fetch method creates a new q_2, subscribes with a callback that hands it either the
 * response or the parsed error body, and returns it.
 */
public class ApiRepository {
    public ApiService apiService;
    public AnomalyDao dao;
    public final AppHelper errorParser;

    public ApiRepository(ApiService apiService, AnomalyDao dao) {
        this.apiService = apiService;
        // Built with null; every callback in this package parses error bodies through this one
        // instance.
        this.errorParser = new AppHelper(null);
        this.dao = dao;
    }

    /**
     * Returns null when no DAO was supplied, so callers must check before observing.
     */
    public LiveData<Integer> getCount(){
        if(null != dao){
            return dao.observeAnomalyCount();
        }
        return null;
    }

    /**
     * News failures deliver null rather than a parsed error body, unlike the other fetch methods
     * here.
     */
    public LiveData<ArrayList<TransportNews>> getTransportNews(String access_token){
        q_2<ArrayList<TransportNews>> liveData = new q_2<>();
        apiService.getTransportNews(access_token)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new NewsListCallback(this, liveData));

        return liveData;
    }

    //for fetching the vehicle types
    public LiveData<VehicleListResponse> getVehicleList(String access_token) {
        q_2<VehicleListResponse> liveData = new q_2<>();
        apiService.getVehicleTypes(access_token)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new l.a.p.b() {
                    @Override
                    public void a(Throwable throwable) {
                        // Errors deliver parseErrorBody's result through the same q_2 as
                        // successes, so a single observer sees both outcomes.
                        liveData.j(errorParser.parseErrorBody(VehicleListResponse.class, throwable));
                    }

                    @Override
                    public void g(Object o) {
                        // The cast assumes the subscription emits VehicleListResponse; any other
                        // type throws ClassCastException inside g.
                        VehicleListResponse response = (VehicleListResponse) o;
                        liveData.j(response);
                    }
                });
        return liveData;
    }

    public LiveData<SearchAnomalyResponse> getSearchAnomalies(double latitude, double longitude, int radius) {
        q_2<SearchAnomalyResponse> liveData = new q_2<>();
        // The full URL is passed as the first argument, together with a fixed field list and the
        // literal "active".
        apiService.searchAnomalies("https://telemetry.example/location-service/api/v1/anomaly/search",
                latitude,
                longitude,
                radius,
                "a,i,count,t,vehicles,trips,fix_count,ac,s,id,o,sd,sva,ap,vehicle,s_his,dc,du,__v,speeds,s_fut",
                "active")
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new l.a.p.b() {
                    @Override
                    public void a(Throwable throwable) {
                        liveData.j(errorParser.parseErrorBody(SearchAnomalyResponse.class, throwable));
                    }

                    @Override
                    public void g(Object o) {
                        SearchAnomalyResponse response = (SearchAnomalyResponse) o;
                        liveData.j(response);
                    }
                });
        return liveData;
    }

    public LiveData<POISearchResponse> getNearbyPois(double latitude, double longitude, String category, String types, int radius) {
        q_2<POISearchResponse> liveData = new q_2<>();
        apiService.searchPoi(latitude,longitude,category,types, radius)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new l.a.p.b() {
                    @Override
                    public void a(Throwable throwable) {
                        liveData.j(errorParser.parseErrorBody(POISearchResponse.class, throwable));
                    }

                    @Override
                    public void g(Object o) {
                        POISearchResponse response = (POISearchResponse) o;
                        liveData.j(response);
                    }
                });
        return liveData;
    }

    public LiveData<StoreVechicleTypeResponse> getStoreVehicleTypes(String access_token) {
        q_2<StoreVechicleTypeResponse> liveData = new q_2<>();
        apiService.storeVehicleType(access_token)
                .f(l.a.s.a.b)
                .b(l.a.l.a.a.a())
                .d(new l.a.p.b() {
                    @Override
                    public void a(Throwable throwable) {
                        liveData.j(errorParser.parseErrorBody(StoreVechicleTypeResponse.class, throwable));
                    }

                    @Override
                    public void g(Object o) {
                        StoreVechicleTypeResponse response = (StoreVechicleTypeResponse) o;
                        liveData.j(response);
                    }
                });
        return liveData;
    }
}
