/*
 * Maps one POI search result to a map marker item, as an RxJava Function. The result's latitude
 * and longitude become a Location with provider "gps". Its name, formatted address and image URL
 * become the marker's texts, and every result gets the same POI marker icon.
 */
package app.dashboard.listeners;

import android.location.Location;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISearch;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class PoiSearchLocationMapper implements Function {

    public final DashboardActivity activity;

    public PoiSearchLocationMapper(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        final DashboardActivity dashboardActivity = this.activity;
        POISearch pOISearch = (POISearch) obj;
        Objects.requireNonNull(dashboardActivity);
        Location location = new Location("gps");
        location.setLatitude(pOISearch.getLat());
        location.setLongitude(pOISearch.getLon());
        return dashboardActivity.buildMarkerItem(pOISearch.getName(), pOISearch.getFormatedAddress(), location, R.drawable.ic_poi_marker, pOISearch.getImageUrl());
    }
}
