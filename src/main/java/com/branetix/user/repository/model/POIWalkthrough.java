/*
 * Holds the amount, title, reason, image value, approval status and button text of one walkthrough
 * step, filled through its setters or rebuilt from an Android Parcel. It has no JSON annotations.
 * writeToParcel and the Parcel constructor share a fixed field order that both must keep.
 */
package com.branetix.user.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

public class POIWalkthrough implements Parcelable {
    private String amount;
    private String title;
    private String reason;
    /**
     * Plain int values: unset ones stay 0, and writeInt stores them, so they have no null state.
     */
    private int image;
    private int approved_status;
    private String btnText;

    public POIWalkthrough() {

    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }


    public int getApproved_status() {
        return approved_status;
    }

    public void setApproved_status(int approved_status) {
        this.approved_status = approved_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is amount, title, reason, image, approved_status, btnText. A new field must go in
     * at the same position in both this method and the Parcel constructor, or every later field is
     * read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.title);
        dest.writeString(this.reason);
        dest.writeInt(this.image);
        dest.writeInt(this.approved_status);
        dest.writeString(this.btnText);
    }

    public POIWalkthrough(Parcel in) {
        this.amount = in.readString();
        this.title = in.readString();
        this.reason = in.readString();
        this.image = in.readInt();
        this.approved_status = in.readInt();
        this.btnText = in.readString();
    }

    /**
     * Android needs this to rebuild instances from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<POIWalkthrough> CREATOR = new Parcelable.Creator<POIWalkthrough>() {
        @Override
        public POIWalkthrough createFromParcel(Parcel source) {
            return new POIWalkthrough(source);
        }

        @Override
        public POIWalkthrough[] newArray(int size) {
            return new POIWalkthrough[size];
        }
    };

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
