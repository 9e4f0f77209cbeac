package com.branetix.user.repository.local.entity;

import java.util.ArrayList;

public class POIEntity {

    private int id;
    private String vehicleID;
    private String poiId;
    /**
     * JSON text of the scanned Wi-Fi list.
     */
    private String wifiList;
    private String key;
    private String value;
    private double latitude;
    private double longitude;
    private double accuracy;
    private ArrayList<String> images;

    public int getId() {
        return id;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getWifiList() {
        return wifiList;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setWifiList(String wifiList) {
        this.wifiList = wifiList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
