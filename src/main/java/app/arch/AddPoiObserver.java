package app.arch;

import com.branetix.user.repository.model.AddPOIResponse;

import h.q.q_2;

import l.a.p.b;

/**
 * Both outcomes reach emitter.g as an AddPOIResponse. Failures are parsed into that type by
 * errorParser instead of being passed on as a Throwable.
 */
public class AddPoiObserver extends b {
   public final q_2 emitter;
   public final ApiRepository converter;

   public AddPoiObserver(ApiRepository converter, q_2 emitter) {
      this.converter = converter;
      this.emitter = emitter;
   }

   @Override
   public void g(Object t) {
      AddPOIResponse response = (AddPOIResponse)t;
      this.emitter.g(response);
   }

   @Override
   public void a(Throwable throwable) {
      this.emitter.g(this.converter.errorParser.parseErrorBody(AddPOIResponse.class, throwable));
   }
}
