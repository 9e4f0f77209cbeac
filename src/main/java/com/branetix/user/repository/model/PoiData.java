/*
 * Holds one place record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Gson maps each field from its snake_case key, while writeToParcel and the Parcel
 * constructor copy the same nine fields in one fixed order, so those two must always change
 * together. The name and street getters turn null into an empty string; all other getters return
 * the stored value, null included.
 */
package com.branetix.user.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PoiData implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed so that a missing or null "lat" key stays null instead of becoming 0.0; writeToParcel
     * keeps that distinction with a flag byte.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;

    @Expose
    @SerializedName("lon")
    private Double lon;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The field and its accessors are spelled formatedAddress while the JSON key is
     * "formatted_address"; Gson takes the key from the annotation, so renaming the Java side does
     * not change what is read.
     */
    @Expose
    @SerializedName("formatted_address")
    private String formatedAddress;

    @Expose
    @SerializedName("poi_refer_id")
    private String poiReferId;

    @Expose
    @SerializedName("categories_key")
    private String categoriesKey;

    @Expose
    @SerializedName("categories_value")
    private String categoriesValue;

    @Expose
    @SerializedName("street")
    private String street;

    public PoiData(String name, Double lat, Double lon, String imageUrl, String formatedAddress, String poiReferId, String categoriesKey, String categoriesValue, String street) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.imageUrl = imageUrl;
        this.formatedAddress = formatedAddress;
        this.poiReferId = poiReferId;
        this.categoriesKey = categoriesKey;
        this.categoriesValue = categoriesValue;
        this.street = street;
    }

    public String getCategoriesKey() {
        return categoriesKey;
    }

    public String getCategoriesValue() {
        return categoriesValue;
    }

    public String getFormatedAddress() {
        return formatedAddress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    /**
     * Never returns null: a missing name yields "", so callers can put the result straight into
     * text.
     */
    public String getName() {
        return Objects.toString(name, "");
    }

    public String getPoiReferId() {
        return poiReferId;
    }

    /**
     * Yields "" both when street is null and when it equals the word "street" in any letter case,
     * so "Street" or "STREET" come back as "", while "Park Road" is returned unchanged.
     */
    public String getStreet() {
        String street = Objects.toString(this.street, "");
        return !street.equalsIgnoreCase("street") ? street : "";
    }

    public void setCategoriesKey(String categoriesKey) {
        this.categoriesKey = categoriesKey;
    }

    public void setCategoriesValue(String categoriesValue) {
        this.categoriesValue = categoriesValue;
    }

    public void setFormatedAddress(String formatedAddress) {
        this.formatedAddress = formatedAddress;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiReferId(String poiReferId) {
        this.poiReferId = poiReferId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the format that the Parcel constructor reads back; adding or
     * moving a field in only one of the two shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Parcel has no nullable double, so a byte 0 or 1 comes before the value: a null lat
        // writes just 0, while 12.5 writes 1 and then 12.5.
        if (this.lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lat);
        }
        if (this.lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.lon);
        }
        dest.writeString(this.imageUrl);
        dest.writeString(this.formatedAddress);
        dest.writeString(this.poiReferId);
        dest.writeString(this.categoriesKey);
        dest.writeString(this.categoriesValue);
        dest.writeString(this.street);
    }

    /**
     * Reads exactly what writeToParcel wrote: name, the lat and lon flag-and-value pairs, then the
     * six strings in the same order.
     */
    public PoiData(Parcel in) {
        this.name = in.readString();
        // A 0 flag means no double follows, so nothing more is read for this coordinate before
        // moving on.
        if (in.readByte() == 0) {
            this.lat = null;
        } else {
            this.lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.lon = null;
        } else {
            this.lon = in.readDouble();
        }
        this.imageUrl = in.readString();
        this.formatedAddress = in.readString();
        this.poiReferId = in.readString();
        this.categoriesKey = in.readString();
        this.categoriesValue = in.readString();
        this.street = in.readString();
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild PoiData
     * objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PoiData> CREATOR = new Parcelable.Creator<PoiData>() {
        @Override
        public PoiData createFromParcel(Parcel source) {
            return new PoiData(source);
        }

        @Override
        public PoiData[] newArray(int size) {
            return new PoiData[size];
        }
    };
}
