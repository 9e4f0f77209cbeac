package app.arch;

import java.util.ArrayList;

import h.q.q_2;

/**
 * Raw q_2 and ArrayList; the repository argument is ignored and any failure delivers null.
 */
public class ListCallback extends l.a.p.b {

    public final q_2 liveData;

    public ListCallback(ApiRepository repository, q_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {
        liveData.j(null);
    }

    @Override
    public void g(Object o) {
        ArrayList response = (ArrayList) o;
        liveData.j(response);
    }

}
