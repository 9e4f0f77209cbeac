package app.arch;

import com.branetix.user.repository.model.GenericResponseNew;

import h.q.q_2;

/**
 * Success and error both land in the same q_2; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class UpdateResponseCallback extends l.a.p.b {

    public final ApiRepository repository;
    public final q_2<GenericResponseNew> liveData;

    public UpdateResponseCallback(ApiRepository repository, q_2<GenericResponseNew> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        GenericResponseNew errorBody = repository.errorParser.parseErrorBody(GenericResponseNew.class, throwable);
        liveData.j(errorBody);
    }

    @Override
    public void g(Object o) {
        GenericResponseNew response = (GenericResponseNew) o;
        liveData.j(response);
    }

}
