/*
 * Gson model for the data part of the POI reply, holding a poiid and a redemptionrate.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPoi {

    @Expose
    @SerializedName("poiid")
    private String poiid;
    /**
     * redemptionrate is kept as a String exactly as received. Any numeric use needs parsing, which
     * throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("redemptionrate")
    private String redemptionrate;

    public String getPoiid() {
        return poiid;
    }

    public String getRedemptionrate() {
        return redemptionrate;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public void setRedemptionrate(String redemptionrate) {
        this.redemptionrate = redemptionrate;
    }
}
