package app.alerts;

import com.branetix.user.repository.model.POISearchResponse;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;

/**
 * Consumes the POI-search REST response: clears the in-flight flag and
 * broadcasts either the serialized POI list or an empty update to the "poi" lane.
 */
public final class PoiSearchResultHandler implements Observer<POISearchResponse> {
        public final IntentsAnamolyService service;

        public PoiSearchResultHandler(IntentsAnamolyService svc) {
                this.service = svc;
        }

        @Override
        public void onChanged(POISearchResponse resp) {
                // Cleared before any check, so a null or failed response still ends the in-flight
                // state.
                service.poiQueryPending = false;
                // A null response broadcasts nothing. Success other than 1, null data or an empty
                // list sends an empty string on the "poi" lane.
                if (resp != null) {
                        if (resp.getSuccess() == 1 && resp.getData() != null
                                && resp.getData().size() > 0) {
                                Gson gson = new Gson();
                                String jsonValue = gson.toJson(resp.getData());
                                service.sendBroadcastUpdate(jsonValue, "poi");
                        } else {
                                service.sendBroadcastUpdate("", "poi");
                        }
                }
        }
}
