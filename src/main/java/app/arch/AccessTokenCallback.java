package app.arch;

import com.branetix.user.repository.model.GenericResponseAccessToken;

import h.q.q_2;

/**
 * Success and error both land in the same q_2; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-GenericResponseAccessToken.
 */
public class AccessTokenCallback extends l.a.p.b {

    public final ApiRepository repository;
    public final q_2<GenericResponseAccessToken> liveData;

    public AccessTokenCallback(ApiRepository repository, q_2<GenericResponseAccessToken> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        GenericResponseAccessToken errorBody = repository.errorParser.parseErrorBody(GenericResponseAccessToken.class, throwable);
        liveData.j(errorBody);
    }

    @Override
    public void g(Object o) {
        GenericResponseAccessToken response = (GenericResponseAccessToken) o;
        liveData.j(response);
    }

}
