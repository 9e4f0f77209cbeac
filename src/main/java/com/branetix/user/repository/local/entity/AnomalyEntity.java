/*
 * Plain mutable holder for one anomaly record: an int id, a long t, a vehicle string, several
 * double readings, type, position, direction, a token and three lists of AverageDetails. It has
 * only the implicit default constructor, so every field starts at zero or null until a setter
 * runs. Nothing validates or links the values. Unlike IntentLocationEntity, it carries no Gson
 * annotations and adds an s_fut list beside sd and s_his.
 */
package com.branetix.user.repository.local.entity;

import com.branetix.user.repository.model.AverageDetails;

import java.util.ArrayList;

public class AnomalyEntity {

    private int anomalyid;
    private long t;
    private String vehicle;
    private double ac;
    private double a;
    private double o;
    private String type;
    private double ap;
    private double lat;
    private double lng;
    private String dir;
    private String token;
    private double s;
    private double sva;
    /**
     * All three list fields start as null, and their getters return null until the matching setter
     * is called, so code that iterates them must check first.
     */
    private ArrayList<AverageDetails> sd;
    private ArrayList<AverageDetails> s_his;
    private ArrayList<AverageDetails> s_fut;

    public double getA() {
        return a;
    }

    public double getAc() {
        return ac;
    }

    public int getAnomalyid() {
        return anomalyid;
    }

    public double getAp() {
        return ap;
    }

    public String getDir() {
        return dir;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getO() {
        return o;
    }

    public double getS() {
        return s;
    }

    public ArrayList<AverageDetails> getS_fut() {
        return s_fut;
    }

    public ArrayList<AverageDetails> getS_his() {
        return s_his;
    }

    public ArrayList<AverageDetails> getSd() {
        return sd;
    }

    public double getSva() {
        return sva;
    }

    public long getT() {
        return t;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setAc(double ac) {
        this.ac = ac;
    }

    public void setAnomalyid(int anomalyid) {
        this.anomalyid = anomalyid;
    }

    public void setAp(double ap) {
        this.ap = ap;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setO(double o) {
        this.o = o;
    }

    public void setS(double s) {
        this.s = s;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes made through either reference are
     * seen by both this entity and the caller, and the same holds for setS_his and setSd.
     */
    public void setS_fut(ArrayList<AverageDetails> s_fut) {
        this.s_fut = s_fut;
    }

    public void setS_his(ArrayList<AverageDetails> s_his) {
        this.s_his = s_his;
    }

    public void setSd(ArrayList<AverageDetails> sd) {
        this.sd = sd;
    }

    public void setSva(double sva) {
        this.sva = sva;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }
}
