package com.branetix.user.repository.local.entity;

public class FixAnomalyEntity {

    private int id;
    private String anomalyid;
    private String token;
    private String type;

    public int getId() {
        return id;
    }

    public String getAnomalyid() {
        return anomalyid;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAnomalyid(String anomalyid) {
        this.anomalyid = anomalyid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
