package app.arch;

import com.branetix.user.repository.model.NearestAnomalyPoiResponse;

import h.q.q_2;

/**
 * Success and error both land in the same q_2; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-NearestAnomalyPoiResponse.
 */
public class NearestAnomalyCallback extends l.a.p.b {

    public final ApiRepository repository;
    public final q_2<NearestAnomalyPoiResponse> liveData;

    public NearestAnomalyCallback(ApiRepository repository, q_2<NearestAnomalyPoiResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        NearestAnomalyPoiResponse errorBody = repository.errorParser.parseErrorBody(NearestAnomalyPoiResponse.class, throwable);
        liveData.j(errorBody);
    }

    @Override
    public void g(Object o) {
        NearestAnomalyPoiResponse response = (NearestAnomalyPoiResponse) o;
        liveData.j(response);
    }

}
