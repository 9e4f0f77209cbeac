package app.arch;

import com.branetix.user.repository.model.EarningsDashboardResponse;

import h.q.q_2;

/**
 * Success and error both land in the same q_2; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class EarningsCallback extends l.a.p.b {


    public final ApiRepository repository;
    public final q_2<EarningsDashboardResponse> liveData;

    public EarningsCallback(ApiRepository repository, q_2<EarningsDashboardResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        EarningsDashboardResponse errorBody = repository.errorParser.parseErrorBody(EarningsDashboardResponse.class, throwable);
        liveData.j(errorBody);
    }

    @Override
    public void g(Object o) {
        EarningsDashboardResponse response = (EarningsDashboardResponse) o;
        liveData.j(response);
    }

}
