/*
 * Keeps one alert counter per id, together with the Date it was last updated, filled through the
 * constructor or the setters.
 */
package com.branetix.user.repository.local.entity;

import java.util.Date;

public class UserAlertEntity {

    private String id;
    /**
     * This field is public and also has a getter and setter, so code may assign it directly. The
     * Date object is shared, not copied, so mutating it changes this entity.
     */
    public Date updatedDate;
    private int alertCount;

    public UserAlertEntity(String id, Date updatedDate, int alertCount) {
        this.id = id;
        this.updatedDate = updatedDate;
        this.alertCount = alertCount;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public String getId() {
        return id;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
