/*
 * Holds the data object of the earnings dashboard reply, which Gson fills field by field using the
 * @SerializedName keys. It does no computing: each getter returns the stored value and each setter
 * replaces it. Every field is also public, so code may read or write it directly without the
 * accessors. The keys mix casing, such as "Todaysaddedpoi" beside "OverallPendingPOI", and Gson
 * matches them exactly, so a key spelled differently on either side leaves its field at the
 * default.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningDashboard {
    /**
     * Integer fields such as this one stay null when the key is absent, so unboxing them for
     * arithmetic or display needs a null check first.
     */
    @Expose
    @SerializedName("Todaysaddedpoi")
    public Integer todaysaddedpoi;
    @Expose
    @SerializedName("Todaysapprovedpoi")
    public Integer todaysapprovedpoi;
    /**
     * Unlike its neighbours this is a primitive int, so a missing key leaves 0 and a caller cannot
     * tell absent from zero; making it Integer would turn that case into null instead.
     */
    @Expose
    @SerializedName("OverallPendingPOI")
    public int overallPendingpoi;
    @Expose
    @SerializedName("OverallDisapprovedPOI")
    public int overallDisapprovedpoi;
    /**
     * The two monthly targets are Double while the matching earnings below are Integer, so
     * comparing them widens the Integer to double; for example earnings of 50 against a target of
     * 50.0 compare equal.
     */
    @Expose
    @SerializedName("MonthlyTargetpoi")
    public Double monthlyTargetpoi;
    @Expose
    @SerializedName("MonthlyTargetdriving")
    public Double monthlyTargetdriving;
    @Expose
    @SerializedName("MonthlyEarningspoi")
    public Integer monthlyEarningspoi;
    @Expose
    @SerializedName("MonthlyEarningsdriving")
    public Integer monthlyEarningsdriving;
    @Expose
    @SerializedName("OverallEarningspoi")
    public Integer overallEarningspoi;
    @Expose
    @SerializedName("OverallEarningsdriving")
    public Integer overallEarningsdriving;
    /**
     * These POI monthly target and reached counts come from keys separate from MonthlyTargetpoi
     * above and have their own type; nothing here keeps them consistent.
     */
    @Expose
    @SerializedName("POIMonthlyTarget")
    public Integer poiMonthlyTarget;
    @Expose
    @SerializedName("POIMonthlyReached")
    public Integer poiMonthlyReached;
    @Expose
    @SerializedName("TodaysTargetpoi")
    public Integer todaysTargetpoi;
    @Expose
    @SerializedName("TodaysTargetpoiBonus")
    public Integer todaysTargetpoiBonus;
    /**
     * Kept exactly as sent: a missing key gives null, while an empty JSON string gives an empty
     * string.
     */
    @Expose
    @SerializedName("ProfileUrl")
    public String profileUrl;
    @Expose
    @SerializedName("Name")
    public String name;

    public Integer getTodaysaddedpoi() {
        return todaysaddedpoi;
    }

    public Integer getTodaysapprovedpoi() {
        return todaysapprovedpoi;
    }

    /**
     * Returns 0, never null, for a missing key, unlike the Integer getters.
     */
    public int getOverallPendingpoi() {
        return overallPendingpoi;
    }

    public int getOverallDisapprovedpoi() {
        return overallDisapprovedpoi;
    }

    public Double getMonthlyTargetpoi() {
        return monthlyTargetpoi;
    }

    public Double getMonthlyTargetdriving() {
        return monthlyTargetdriving;
    }

    public Integer getMonthlyEarningspoi() {
        return monthlyEarningspoi;
    }

    public Integer getMonthlyEarningsdriving() {
        return monthlyEarningsdriving;
    }

    public Integer getOverallEarningspoi() {
        return overallEarningspoi;
    }

    public Integer getOverallEarningsdriving() {
        return overallEarningsdriving;
    }

    public Integer getPoiMonthlyTarget() {
        return poiMonthlyTarget;
    }

    public Integer getPoiMonthlyReached() {
        return poiMonthlyReached;
    }

    public Integer getTodaysTargetpoi() {
        return todaysTargetpoi;
    }

    public Integer getTodaysTargetpoiBonus() {
        return todaysTargetpoiBonus;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getName() {
        return name;
    }

    public void setTodaysaddedpoi(Integer todaysaddedpoi) {
        this.todaysaddedpoi = todaysaddedpoi;
    }

    public void setTodaysapprovedpoi(Integer todaysapprovedpoi) {
        this.todaysapprovedpoi = todaysapprovedpoi;
    }

    public void setOverallPendingpoi(int overallPendingpoi) {
        this.overallPendingpoi = overallPendingpoi;
    }

    public void setOverallDisapprovedpoi(int overallDisapprovedpoi) {
        this.overallDisapprovedpoi = overallDisapprovedpoi;
    }

    public void setMonthlyTargetpoi(Double monthlyTargetpoi) {
        this.monthlyTargetpoi = monthlyTargetpoi;
    }

    public void setMonthlyTargetdriving(Double monthlyTargetdriving) {
        this.monthlyTargetdriving = monthlyTargetdriving;
    }

    public void setMonthlyEarningspoi(Integer monthlyEarningspoi) {
        this.monthlyEarningspoi = monthlyEarningspoi;
    }

    public void setMonthlyEarningsdriving(Integer monthlyEarningsdriving) {
        this.monthlyEarningsdriving = monthlyEarningsdriving;
    }

    public void setOverallEarningspoi(Integer overallEarningspoi) {
        this.overallEarningspoi = overallEarningspoi;
    }

    public void setOverallEarningsdriving(Integer overallEarningsdriving) {
        this.overallEarningsdriving = overallEarningsdriving;
    }

    public void setPoiMonthlyTarget(Integer poiMonthlyTarget) {
        this.poiMonthlyTarget = poiMonthlyTarget;
    }

    public void setPoiMonthlyReached(Integer poiMonthlyReached) {
        this.poiMonthlyReached = poiMonthlyReached;
    }

    public void setTodaysTargetpoi(Integer todaysTargetpoi) {
        this.todaysTargetpoi = todaysTargetpoi;
    }

    public void setTodaysTargetpoiBonus(Integer todaysTargetpoiBonus) {
        this.todaysTargetpoiBonus = todaysTargetpoiBonus;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
