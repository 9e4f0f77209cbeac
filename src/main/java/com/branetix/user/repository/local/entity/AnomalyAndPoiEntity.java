/*
 * Holds one combined record: a position, speed figures, an intensity and descriptive text such as
 * name, address, road name and category. The position is lat and lng plus the coslat, coslng,
 * sinlat and sinlng values passed in alongside them. Every value comes in through the constructor
 * and can be replaced later through setters. Nothing here computes or checks any value, so keeping
 * lat/lng consistent with the other four doubles is up to the caller. Only getName substitutes a
 * default; every other getter returns the stored value as is.
 */
package com.branetix.user.repository.local.entity;

import java.util.Objects;

public class AnomalyAndPoiEntity {
    private String id;
    private double lat;
    private double lng;
    private double coslat;
    private double coslng;
    private double sinlat;
    private double sinlng;
    /**
     * The speed and intensity ints have no range checks; the constructor and setters store
     * whatever they receive, including negative values.
     */
    private int averageSpeed;
    private int lowestSpeed;
    private int highestSpeed;
    private int intensity;

    private String name;
    private String image;
    private String address;
    private String roadname;
    /**
     * roadnamekey is stored separately from roadname, and nothing in this class derives one from
     * the other.
     */
    private String roadnamekey;
    private String category;
    private String dir;

    /**
     * The parameter order differs from the field declarations: the seven strings come right after
     * sinlng, and the four ints for speeds and intensity come last, after dir. Neighbouring
     * parameters often share a type (six doubles, seven Strings, four ints), so swapping two of
     * them still compiles. Callers must match the positions exactly.
     */
    public AnomalyAndPoiEntity(String id, double lat, double lng, double coslat, double coslng,
                               double sinlat, double sinlng, String name, String image, String address, String roadname,
                               String roadnamekey, String category, String dir, int averageSpeed,
                               int lowestSpeed, int highestSpeed, int intensity) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.coslat = coslat;
        this.coslng = coslng;
        this.sinlat = sinlat;
        this.sinlng = sinlng;

        this.name = name;
        this.image = image;
        this.address = address;
        this.roadname = roadname;
        this.roadnamekey = roadnamekey;
        this.category = category;
        this.dir = dir;
        this.averageSpeed = averageSpeed;
        this.lowestSpeed = lowestSpeed;
        this.highestSpeed = highestSpeed;
        this.intensity = intensity;
    }

    public String getAddress() {
        return address;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public String getCategory() {
        return category;
    }

    public double getCoslat() {
        return coslat;
    }

    public double getCoslng() {
        return coslng;
    }

    public String getDir() {
        return dir;
    }

    public int getHighestSpeed() {
        return highestSpeed;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIntensity() {
        return intensity;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLowestSpeed() {
        return lowestSpeed;
    }

    /**
     * Returns an empty string instead of null when no name was set, so callers can use the result
     * without a null check. The field itself still holds null, and setName(null) is accepted.
     */
    public String getName() {
        return Objects.toString(name, "");
    }

    /**
     * Unlike getName, this returns null unchanged when no road name was set.
     */
    public String getRoadname() {
        return roadname;
    }

    public String getRoadnamekey() {
        return roadnamekey;
    }

    public double getSinlat() {
        return sinlat;
    }

    public double getSinlng() {
        return sinlng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCoslat(double coslat) {
        this.coslat = coslat;
    }

    public void setCoslng(double coslng) {
        this.coslng = coslng;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setHighestSpeed(int highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLowestSpeed(int lowestSpeed) {
        this.lowestSpeed = lowestSpeed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public void setRoadnamekey(String roadnamekey) {
        this.roadnamekey = roadnamekey;
    }

    public void setSinlat(double sinlat) {
        this.sinlat = sinlat;
    }

    public void setSinlng(double sinlng) {
        this.sinlng = sinlng;
    }
}
