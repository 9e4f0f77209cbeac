package app.arch;

import com.branetix.user.repository.model.SyncResponse;

import h.q.q_2;

/**
 * The repository argument is ignored; any failure delivers null instead of a parsed error body.
 */
public class SyncCallback extends l.a.p.b {

    public final q_2<SyncResponse> liveData;

    public SyncCallback(ApiRepository repository, q_2<SyncResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        liveData.j(null);
    }

    @Override
    public void g(Object o) {
        SyncResponse response = (SyncResponse) o;
        liveData.j(response);
    }

}
