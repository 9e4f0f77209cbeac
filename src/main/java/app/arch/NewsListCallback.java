package app.arch;

import com.branetix.user.repository.model.TransportNews;

import java.util.ArrayList;

import h.q.q_2;

/**
 * The repository argument is ignored; failures deliver null, so observers cannot tell an error
 * from an empty result.
 */
public class NewsListCallback extends l.a.p.b {

    public final q_2<ArrayList<TransportNews>> liveData;

    public NewsListCallback(ApiRepository repository, q_2<ArrayList<TransportNews>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a(Throwable throwable) {

        liveData.j(null);
    }

    @Override
    public void g(Object o) {
        // Unchecked cast: only the outer ArrayList type is checked at run time.
        ArrayList<TransportNews> response = (ArrayList<TransportNews>) o;
        liveData.j(response);
    }
}
