package app.arch;

import com.branetix.user.repository.model.RedeemDetailsResponse;

import h.q.q_2;

/**
 * Success and error both land in the same q_2; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-RedeemDetailsResponse.
 */
public class RedeemDetailsCallback extends l.a.p.b {

    public final ApiRepository repository;
    public final q_2<RedeemDetailsResponse> liveData;

    public RedeemDetailsCallback(ApiRepository repository, q_2<RedeemDetailsResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        RedeemDetailsResponse errorBody = repository.errorParser.parseErrorBody(RedeemDetailsResponse.class, throwable);
        liveData.j(errorBody);
    }

    @Override
    public void g(Object o) {
        RedeemDetailsResponse response = (RedeemDetailsResponse) o;
        liveData.j(response);
    }
}
