/*
 * Gson model for one point record: position, id, a bump value, three accelerometer readings,
 * address, road name, status, distance and direction, all kept as strings exactly as received. Two
 * further fields, isNotificationTriggered and difference, carry no @Expose and are changed only
 * through their setters. This lets local code mark a point as notified and attach a difference
 * value, which an expose-only Gson never reads or writes.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * Coordinates and the other numeric readings are Strings, so callers must parse them, for
     * example with Double.parseDouble, which throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("lattitude")
    private String lattitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The key bumb_val maps onto bumpValue, so the annotation string, not the field name, must
     * match the JSON key.
     */
    @Expose
    @SerializedName("bumb_val")
    private String bumpValue;
    @Expose
    @SerializedName("accelerometerX")
    private String accelerometerX;
    @Expose
    @SerializedName("accelerometerY")
    private String accelerometerY;
    @Expose
    @SerializedName("accelerometerZ")
    private String accelerometerZ;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("road_name")
    private String roadName;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("direction")
    private String direction;
    private boolean isNotificationTriggered;
    /**
     * Likewise unexposed, so it is 0.0 on every parsed object until setDifference is called.
     */
    private double difference;

    public String getAccelerometerX() {
        return accelerometerX;
    }

    public String getAccelerometerY() {
        return accelerometerY;
    }

    public String getAccelerometerZ() {
        return accelerometerZ;
    }

    public String getAddress() {
        return address;
    }

    public String getBumpValue() {
        return bumpValue;
    }

    public double getDifference() {
        return difference;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNotificationTriggered() {
        return isNotificationTriggered;
    }

    public void setAccelerometerX(String accelerometerX) {
        this.accelerometerX = accelerometerX;
    }

    public void setAccelerometerY(String accelerometerY) {
        this.accelerometerY = accelerometerY;
    }

    public void setAccelerometerZ(String accelerometerZ) {
        this.accelerometerZ = accelerometerZ;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBumpValue(String bumpValue) {
        this.bumpValue = bumpValue;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Gson maps fields, not bean accessors, so this setter's name has no effect on JSON mapping.
     */
    public void setNotificationTriggered(boolean notificationTriggered) {
        isNotificationTriggered = notificationTriggered;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
