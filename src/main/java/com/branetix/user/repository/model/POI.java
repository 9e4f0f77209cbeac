/*
 * Holds one entry of a POI list: key, name, value, id, alert range, image URL, redemption rate and
 * shelf life. Gson maps each field from its plain or snake_case key. POIList uses this same type
 * for both its poi and its incident lists, so one class serves both.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POI {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Kept as a String even though the name suggests a number. Gson also accepts a JSON number
     * here and stores its text, so callers must parse it and handle null or non-numeric text.
     */
    @Expose
    @SerializedName("alert_range")
    private String alertRange;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Same as alert_range: a string whose parsing is left to the caller.
     */
    @Expose
    @SerializedName("redemption_rate")
    private String redemptionRate;

    @Expose
    @SerializedName("shelf_life")
    private String shelfLife;



    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public String getAlertRange() {
        return alertRange;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlertRange(String alertRange) {
        this.alertRange = alertRange;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRedemptionRate() {
        return redemptionRate;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setRedemptionRate(String redemptionRate) {
        this.redemptionRate = redemptionRate;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }
}
