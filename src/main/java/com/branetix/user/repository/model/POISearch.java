/*
 * Represents one search result with a name, coordinates, an image URL and an address, filled from
 * JSON by Gson and written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: name, lat flag and value, lon flag
 * and value, image URL, then address.
 */
package com.branetix.user.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POISearch implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance; newArray only allocates a null-filled
     * array of the requested size.
     */
    public static final Creator<POISearch> CREATOR = new Creator<POISearch>() {
        @Override
        public POISearch createFromParcel(Parcel in) {
            return new POISearch(in);
        }

        @Override
        public POISearch[] newArray(int size) {
            return new POISearch[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lon")
    private Double lon;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("formatted_address")
    private String formatedAddress;

    public POISearch(Parcel in) {
        name = in.readString();
        // A flag byte comes before each coordinate because Double may be null and Parcel has no
        // nullable double; 0 means null, and then no double follows.
        if (in.readByte() == 0) {
            lat = null;
        } else {
            lat = in.readDouble();
        }
        // Worked case: with lat null and lon 12.5, the writer emits 0, then 1 and 12.5; the reader
        // takes 0, sets lat to null, then reads lon's flag 1 followed by 12.5.
        if (in.readByte() == 0) {
            lon = null;
        } else {
            lon = in.readDouble();
        }
        imageUrl = in.readString();
        formatedAddress = in.readString();
    }

    public String getName() {
        return name;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFormatedAddress() {
        return formatedAddress;
    }

    public void setFormatedAddress(String formatedAddress) {
        this.formatedAddress = formatedAddress;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lat);
        }
        if (lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lon);
        }
        dest.writeString(imageUrl);
        dest.writeString(formatedAddress);
    }
}
