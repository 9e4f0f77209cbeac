/*
 * Gson model for app settings: APK size, current version string, POI radius and whether updating
 * is mandatory.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDetails {
    /**
     * All four fields use boxed types, so any key missing from the JSON leaves null rather than 0
     * or false.
     */
    @Expose
    @SerializedName("apk_size")
    private Integer apkSize;
    @Expose
    @SerializedName("current_app_version")
    private String currentAppVersion;
    @Expose
    @SerializedName("poi_radius")
    private Integer poiRadius;
    @Expose
    @SerializedName("update_mandatory")
    private Boolean updateMandatory;

    public Integer getApkSize() {
        return apkSize;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public Integer getPoiRadius() {
        return poiRadius;
    }

    /**
     * Returns Boolean, so using it directly as an if condition throws NullPointerException when
     * update_mandatory was absent. Boolean.TRUE.equals(getUpdateMandatory()) treats null as false.
     */
    public Boolean getUpdateMandatory() {
        return updateMandatory;
    }

    public void setApkSize(Integer apkSize) {
        this.apkSize = apkSize;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public void setPoiRadius(Integer poiRadius) {
        this.poiRadius = poiRadius;
    }

    public void setUpdateMandatory(Boolean updateMandatory) {
        this.updateMandatory = updateMandatory;
    }
}
