/*
 * Maps one POI from the nearest-POI response to a storage entity and, as a side effect, records
 * its street under its hazard category. Each of the six checks compares the category value without
 * regard to case, so a POI lands in at most one list. A null category or an empty street adds
 * nothing. The entity carries the precomputed sine and cosine of the coordinates and a copy of the
 * street with punctuation removed.
 */
package app.alerts;

import android.text.TextUtils;

import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.model.PoiData;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/** Converts a {@link PoiData} result into a nearest-POI database entity.
 * Also collects street names by hazard category (waterlogging, landslide,
 * broken vehicle, construction, road closed, traffic) into the given lists. */
public final class PoiToEntityMapper implements Function {
        public final IntentsAnamolyService service;
        /**
         * The caller owns these lists and shares them; they are not copied. Each list keeps
         * streets in order of first appearance, with no duplicates.
         */
        public final ArrayList<String> waterLoggingStreets;
        public final ArrayList<String> landslideStreets;
        public final ArrayList<String> brokenVehicleStreets;
        public final ArrayList<String> constructionStreets;
        public final ArrayList<String> roadClosedStreets;
        public final ArrayList<String> trafficStreets;

        /**
         * The constructor only stores references and never creates or clears a list, so a fresh
         * collection needs empty lists passed in.
         */
        public PoiToEntityMapper(IntentsAnamolyService svc, ArrayList<String> waterLoggingStreets,
                ArrayList<String> landslideStreets, ArrayList<String> brokenVehicleStreets,
                ArrayList<String> constructionStreets, ArrayList<String> roadClosedStreets,
                ArrayList<String> trafficStreets) {
                this.service = svc;
                this.waterLoggingStreets = waterLoggingStreets;
                this.landslideStreets = landslideStreets;
                this.brokenVehicleStreets = brokenVehicleStreets;
                this.constructionStreets = constructionStreets;
                this.roadClosedStreets = roadClosedStreets;
                this.trafficStreets = trafficStreets;
        }

        @Override
        public Object apply(Object resp) {
                PoiData poiData = (PoiData) resp;
                // For example, a POI with category "Water_Logging" and street "Main Rd" is added
                // here once, and a second POI on "Main Rd" is skipped by the contains check.
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("water_logging") && !TextUtils.isEmpty(poiData.getStreet())
                        && !waterLoggingStreets.contains(poiData.getStreet())) {
                        waterLoggingStreets.add(poiData.getStreet());
                }
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("landslide") && !TextUtils.isEmpty(poiData.getStreet())
                        && !landslideStreets.contains(poiData.getStreet())) {
                        landslideStreets.add(poiData.getStreet());
                }
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("broken_vehicle") && !TextUtils.isEmpty(poiData.getStreet())
                        && !brokenVehicleStreets.contains(poiData.getStreet())) {
                        brokenVehicleStreets.add(poiData.getStreet());
                }
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("construction") && !TextUtils.isEmpty(poiData.getStreet())
                        && !constructionStreets.contains(poiData.getStreet())) {
                        constructionStreets.add(poiData.getStreet());
                }
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("road_closed") && !TextUtils.isEmpty(poiData.getStreet())
                        && !roadClosedStreets.contains(poiData.getStreet())) {
                        roadClosedStreets.add(poiData.getStreet());
                }
                if (poiData.getCategoriesValue() != null
                        && poiData.getCategoriesValue().equalsIgnoreCase("traffic") && !TextUtils.isEmpty(poiData.getStreet())
                        && !trafficStreets.contains(poiData.getStreet())) {
                        trafficStreets.add(poiData.getStreet());
                }
                // Angles are converted to radians before the trig calls; for example, latitude 60
                // gives a cosine of 0.5 and a sine of about 0.866. The stripped street keeps only
                // ASCII letters, digits and whitespace, so "St. Mark's Rd." becomes "St Marks Rd",
                // and a null street stays null instead of throwing.
                return new AnomalyAndPoiEntity(poiData.getPoiReferId(), poiData.getLat(),
                        poiData.getLon(),
                        Math.cos(Math.toRadians(poiData.getLat())), Math.cos(Math.toRadians(poiData.getLon())),
                        Math.sin(Math.toRadians(poiData.getLat())), Math.sin(Math.toRadians(poiData.getLon())),
                        poiData.getName(), poiData.getImageUrl(), poiData.getFormatedAddress(),
                        poiData.getStreet(),
                        // street with special characters stripped
                        poiData.getStreet() == null ? null : poiData.getStreet().replaceAll("[^a-zA-Z0-9\\s]", ""), poiData.getCategoriesValue(),
                        "", 0, 0, 0, 0);
        }
}
