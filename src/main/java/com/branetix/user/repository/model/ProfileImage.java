package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {
    @Expose
    @SerializedName("file_name")
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
