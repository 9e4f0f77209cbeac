/*
 * Fills the POI list screen from a server response: it stops the progress animation and the
 * loading flag, then on success shows either the POI or the incident entries in a new PoiAdapter,
 * or else shows a snackbar.
 */
package app.ui.handler;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.POIListResponse;
import com.branetix.user.view.fragment.POIListsFragment;

import app.ui.binding.AbstractPoiSubmitBinding;
import app.ui.list.PoiAdapter;

public final class PoiListResponseObserver implements Observer {
    public final POIListsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        POIListsFragment pOIListsFragment = this.fragment;
        POIListResponse pOIListResponse = (POIListResponse) obj;
        ((AbstractPoiSubmitBinding) pOIListsFragment.binding).progressBar.avatarView.setAnimating(false);
        pOIListsFragment.binding.setIsLoading(Boolean.FALSE);
        POIListsFragment pOIListsFragment2 = this.fragment;
        if (pOIListResponse != null) {
            if (pOIListResponse.getSuccess().intValue() == 1) {
                // imagePaths is emptied before the new adapter is set, so entries left from an
                // earlier response are dropped.
                pOIListsFragment2.imagePaths.clear();
                ((AbstractPoiSubmitBinding) pOIListsFragment2.binding).mapResultsList.setAdapter(new PoiAdapter(pOIListsFragment2.context, pOIListsFragment2.type.equalsIgnoreCase("poi") ? pOIListResponse.getData().getPoi() : pOIListResponse.getData().getIncident(), pOIListsFragment2));
                return;
            }
            pOIListsFragment2.appHelper.showSnackbarText(((AbstractPoiSubmitBinding) pOIListsFragment2.binding).getRoot(), pOIListResponse.getInfo(), 80);
        } else {
            // A null response shows the server_not_connected resource.
            pOIListsFragment2.appHelper.showSnackbarResource(((AbstractPoiSubmitBinding) pOIListsFragment2.binding).getRoot(), R.string.server_not_connected, 80);
        }
    }

    public PoiListResponseObserver(POIListsFragment pOIListsFragment) {
        this.fragment = pOIListsFragment;
    }
}
