package app.arch;

import com.branetix.user.repository.model.ProfileDetailsResponse;

import h.q.q_2;

import l.a.p.b;

/**
 * Both outcomes reach emitter.j as a ProfileDetailsResponse. Failures go through errorParser
 * first, so subscribers never receive a raw Throwable.
 */
public class ProfileDetailsObserver extends b{
    public final q_2 emitter;
    public final ApiRepository converter;
    public ProfileDetailsObserver(ApiRepository converter, q_2 emitter) {
        this.converter = converter;
        this.emitter = emitter;
    }
    @Override
    public void g(Object t) {
        ProfileDetailsResponse response = (ProfileDetailsResponse)t;
        this.emitter.j(response);
    }
    @Override
    public void a(Throwable throwable) {
        this.emitter.j(this.converter.errorParser.parseErrorBody(ProfileDetailsResponse.class, throwable));
    }
}
