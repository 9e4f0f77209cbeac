/*
 * Holds an id, a make id and a name read from JSON, all as strings, with no logic beyond getting
 * and setting them.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {
    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("make_id")
    private String makeId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setName(String name) {
        this.name = name;
    }


}
