package app.arch;

import com.branetix.user.repository.model.POIListResponse;

import h.q.q_2;

import l.a.p.b;

/**
 * Both outcomes reach emitter.j as a POIListResponse. Failures are parsed into that type by
 * errorParser, so there is no separate error path.
 */
public class PoiListObserver extends b{
    public final q_2 emitter;
    public final ApiRepository converter;
    public PoiListObserver(ApiRepository converter, q_2 emitter) {
        this.converter = converter;
        this.emitter = emitter;
    }
    @Override
    public void g(Object t) {
        POIListResponse response = (POIListResponse)t;
        this.emitter.j(response);
    }
    @Override
    public void a(Throwable throwable) {
        this.emitter.j(this.converter.errorParser.parseErrorBody(POIListResponse.class, throwable));
    }
}
