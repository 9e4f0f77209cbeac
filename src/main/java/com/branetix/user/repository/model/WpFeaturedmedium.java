package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WpFeaturedmedium {
    @Expose
    @SerializedName("source_url")
    private String sourceUrl;
    @Expose
    @SerializedName("media_details")
    private MediaDetails mediaDetails;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public MediaDetails getMediaDetails() {
        return mediaDetails;
    }
}
