/*
 * Groups a Thumbnail and a Medium object read from the "thumbnail" and "medium" keys.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sizes {
    public Medium getMedium() {
        return medium;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Either field is null when its key is absent, so callers check it before reading through it.
     */
    @Expose
    @SerializedName("thumbnail")
    private Thumbnail thumbnail;

    @Expose
    @SerializedName("medium")
    private Medium medium;
}
