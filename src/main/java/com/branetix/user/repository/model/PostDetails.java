/*
 * Holds the details of one post as Gson reads them from JSON, with each field stored as the raw
 * value from its key. Every String getter passes its field through Objects.toString with an ""
 * default, and getUserflag substitutes 0, so reads never yield null even though setters and Gson
 * may store null. Values such as price, weight, tonnage and dates stay as text; nothing here
 * parses or checks them. The fields are declared after the accessors, which makes no difference to
 * Gson because it reads fields by reflection.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PostDetails {
    /**
     * A post without an "activestatus" key, or with a JSON null there, reads as "" rather than
     * null.
     */
    public String getActivestatus() {
        return Objects.toString(activestatus, "");
    }

    public String getAxletype() {
        return Objects.toString(axletype, "");
    }

    public String getBedtype() {
        return Objects.toString(bedtype, "");
    }

    public String getBrandid() {
        return Objects.toString(brandid, "");
    }

    public String getBrandname() {
        return Objects.toString(brandname, "");
    }

    public String getCompanylogo() {
        return Objects.toString(companylogo, "");
    }

    public String getCompanyname() {
        return Objects.toString(companyname, "");
    }

    /**
     * destinations and destinationsid come from separate keys and nothing here keeps them in step,
     * so one can be "" while the other holds a value.
     */
    public String getDestinations() {
        return Objects.toString(destinations, "");
    }

    public String getDestinationsid() {
        return Objects.toString(destinationsid, "");
    }

    public String getFrequency() {
        return Objects.toString(frequency, "");
    }

    public String getMaterials() {
        return Objects.toString(materials, "");
    }

    public String getMaterialsid() {
        return Objects.toString(materialsid, "");
    }

    public String getModelid() {
        return Objects.toString(modelid, "");
    }

    public String getModelname() {
        return Objects.toString(modelname, "");
    }

    /**
     * Returned as the raw text from "phone", with no formatting or validation; an absent number
     * gives "".
     */
    public String getPhone() {
        return Objects.toString(phone, "");
    }

    /**
     * Dates are returned as the stored text, so any parsing and its format are up to the caller;
     * an absent date gives "", which a parser must handle.
     */
    public String getPickupdate() {
        return Objects.toString(pickupdate, "");
    }

    public String getPosteddate() {
        return Objects.toString(posteddate, "");
    }

    public String getPostid() {
        return Objects.toString(postid, "");
    }

    public String getPosttype() {
        return Objects.toString(posttype, "");
    }

    /**
     * The price stays a String, so sorting or adding prices means converting first; "" marks a
     * missing price and fails a numeric parse.
     */
    public String getPrice() {
        return Objects.toString(price, "");
    }

    public String getSavedstatus() {
        return Objects.toString(savedstatus, "");
    }

    public String getStartingpoint() {
        return Objects.toString(startingpoint, "");
    }

    public String getStartingpointid() {
        return Objects.toString(startingpointid, "");
    }

    public String getTonnage() {
        return Objects.toString(tonnage, "");
    }

    public String getTrucksize() {
        return Objects.toString(trucksize, "");
    }

    public String getTrucktype() {
        return Objects.toString(trucktype, "");
    }

    /**
     * Unlike the other getters this one falls back to 0, so a missing "userflag" and an explicit 0
     * look the same to callers.
     */
    public Integer getUserflag() {
        return userflag != null ? userflag : 0;
    }

    public String getWeight() {
        return Objects.toString(weight, "");
    }

    /**
     * Setters store the argument as given, null included; the matching getter then reports "" for
     * it.
     */
    public void setActivestatus(String activestatus) {
        this.activestatus = activestatus;
    }

    public void setAxletype(String axletype) {
        this.axletype = axletype;
    }

    public void setBedtype(String bedtype) {
        this.bedtype = bedtype;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setDestinations(String destinations) {
        this.destinations = destinations;
    }

    public void setDestinationsid(String destinationsid) {
        this.destinationsid = destinationsid;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public void setMaterialsid(String materialsid) {
        this.materialsid = materialsid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPickupdate(String pickupdate) {
        this.pickupdate = pickupdate;
    }

    public void setPosteddate(String posteddate) {
        this.posteddate = posteddate;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public void setPosttype(String posttype) {
        this.posttype = posttype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSavedstatus(String savedstatus) {
        this.savedstatus = savedstatus;
    }

    public void setStartingpoint(String startingpoint) {
        this.startingpoint = startingpoint;
    }

    public void setStartingpointid(String startingpointid) {
        this.startingpointid = startingpointid;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setTrucksize(String trucksize) {
        this.trucksize = trucksize;
    }

    public void setTrucktype(String trucktype) {
        this.trucktype = trucktype;
    }

    /**
     * Passing null here makes getUserflag return 0 afterwards.
     */
    public void setUserflag(Integer userflag) {
        this.userflag = userflag;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Expose
    @SerializedName("activestatus")
    private String activestatus;

    @Expose
    @SerializedName("axletype")
    private String axletype;

    @Expose
    @SerializedName("bedtype")
    private String bedtype;

    @Expose
    @SerializedName("brandid")
    private String brandid;

    @Expose
    @SerializedName("brandname")
    private String brandname;

    @Expose
    @SerializedName("companylogo")
    private String companylogo;

    @Expose
    @SerializedName("companyname")
    private String companyname;

    @Expose
    @SerializedName("destinations")
    private String destinations;

    @Expose
    @SerializedName("destinationsid")
    private String destinationsid;

    @Expose
    @SerializedName("frequency")
    private String frequency;

    @Expose
    @SerializedName("materials")
    private String materials;

    @Expose
    @SerializedName("materialsid")
    private String materialsid;

    @Expose
    @SerializedName("modelid")
    private String modelid;

    @Expose
    @SerializedName("modelname")
    private String modelname;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("pickupdate")
    private String pickupdate;

    @Expose
    @SerializedName("posteddate")
    private String posteddate;

    @Expose
    @SerializedName("postid")
    private String postid;

    @Expose
    @SerializedName("posttype")
    private String posttype;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("savedstatus")
    private String savedstatus;

    @Expose
    @SerializedName("startingpoint")
    private String startingpoint;

    @Expose
    @SerializedName("startingpointid")
    private String startingpointid;

    @Expose
    @SerializedName("tonnage")
    private String tonnage;

    @Expose
    @SerializedName("trucksize")
    private String trucksize;

    @Expose
    @SerializedName("trucktype")
    private String trucktype;

    /**
     * The only numeric field; boxed so that a missing key leaves it null, which getUserflag maps
     * to 0.
     */
    @Expose
    @SerializedName("userflag")
    private Integer userflag;

    @Expose
    @SerializedName("weight")
    private String weight;
}
