/*
 * Maps the embedded section of a reply whose keys contain a colon, which is why @SerializedName
 * carries them instead of the Java field names.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {
    @Expose
    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmedium> wpFeaturedmedia = null;
    /**
     * An array of arrays in JSON: the outer list holds groups and each inner list holds WpTerm
     * entries.
     */
    @Expose
    @SerializedName("wp:term")
    private List<List<WpTerm>> wpTerm = null;

    public List<WpFeaturedmedium> getWpFeaturedmedia() {
        return wpFeaturedmedia;
    }

    public void setWpFeaturedmedia(List<WpFeaturedmedium> wpFeaturedmedia) {
        this.wpFeaturedmedia = wpFeaturedmedia;
    }

    public List<List<WpTerm>> getWpTerm() {
        return wpTerm;
    }

    public void setWpTerm(List<List<WpTerm>> wpTerm) {
        this.wpTerm = wpTerm;
    }

}
