/*
 * Mutable holder for one sampled location record: time t, position, several double readings, two
 * Double lists, two AverageDetails lists, a v string, direction, flag and token. Every field
 * except token carries @Expose. A Gson instance built with excludeFieldsWithoutExposeAnnotation
 * therefore neither writes nor reads token, while all the other fields map to JSON. With no
 * @SerializedName, the JSON keys are the field names themselves, such as s_his and or.
 */
package com.branetix.user.repository.local.entity;

import com.branetix.user.repository.model.AverageDetails;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class IntentLocationEntity {
    @Expose
    private int locationid;
    @Expose
    private long t;
    @Expose
    private double s;
    @Expose
    private double ls;
    @Expose
    private double lat;
    @Expose
    private double lng;
    @Expose
    private double b;
    @Expose
    private double ac;
    @Expose
    private double a;
    @Expose
    private double sva;
    /**
     * Both Double lists start null. setOr and setAccel keep the passed list itself, so later
     * changes by the caller show up in this record and in any JSON built from it.
     */
    @Expose
    private ArrayList<Double> or;
    @Expose
    private ArrayList<Double> accel;
    @Expose
    private double ap;
    @Expose
    private ArrayList<AverageDetails> sd;
    @Expose
    private ArrayList<AverageDetails> s_his;
    @Expose
    private String v;
    private String token;
    @Expose
    private double o;
    @Expose
    private double p;
    @Expose
    private String dir;
    /**
     * flag is a primitive int, so it reads 0 both when the JSON has no flag key and when the
     * setter was never called.
     */
    @Expose
    private int flag;

    public double getA() {
        return a;
    }

    public double getAc() {
        return ac;
    }

    public ArrayList<Double> getAccel() {
        return accel;
    }

    public double getAp() {
        return ap;
    }

    public double getB() {
        return b;
    }

    public String getDir() {
        return dir;
    }

    public int getFlag() {
        return flag;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLocationid() {
        return locationid;
    }

    public double getLs() {
        return ls;
    }

    public double getO() {
        return o;
    }

    public ArrayList<Double> getOr() {
        return or;
    }

    public double getP() {
        return p;
    }

    public double getS() {
        return s;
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

    public String getV() {
        return v;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setAc(double ac) {
        this.ac = ac;
    }

    public void setAccel(ArrayList<Double> accel) {
        this.accel = accel;
    }

    public void setAp(double ap) {
        this.ap = ap;
    }

    public void setB(double b) {
        this.b = b;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocationid(int locationid) {
        this.locationid = locationid;
    }

    public void setLs(double ls) {
        this.ls = ls;
    }

    public void setO(double o) {
        this.o = o;
    }

    public void setOr(ArrayList<Double> or) {
        this.or = or;
    }

    public void setP(double p) {
        this.p = p;
    }

    public void setS(double s) {
        this.s = s;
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

    public void setV(String v) {
        this.v = v;
    }
}
