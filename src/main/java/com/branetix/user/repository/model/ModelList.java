/*
 * Holds one row with an id, a make id, a model name and a status, all strings filled by Gson;
 * unlike Model, it reads the name from model_name and also carries a status.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelList {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("make_id")
    private String makeId;
    @Expose
    @SerializedName("model_name")
    private String modelName;
    /**
     * Status stays a raw string; the meaning of its values is left to the code that reads it.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
