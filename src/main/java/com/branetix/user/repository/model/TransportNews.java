/*
 * Holds one news entry read from JSON: an id, a date, a slug, a status, tag ids and nested Title,
 * Content, Excerpt and Embedded objects. Each getter returns the stored value unchanged, so any
 * field whose key is missing comes back null.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransportNews {

    public Content getContent() {
        return content;
    }

    /**
     * The date is the raw string from the "date" key; nothing here parses it.
     */
    public String getDate() {
        return date;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public Excerpt getExcerpt() {
        return excerpt;
    }

    public Integer getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Tags are integer ids; the list is null when "tags" is absent and is returned by reference,
     * so changes to it change this entry.
     */
    public List<Integer> getTags() {
        return tags;
    }

    public Title getTitle() {
        return title;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public void setExcerpt(Excerpt excerpt) {
        this.excerpt = excerpt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("tags")
    private List<Integer> tags = null;

    @Expose
    @SerializedName("title")
    private Title title;

    @Expose
    @SerializedName("content")
    private Content content;

    @Expose
    @SerializedName("excerpt")
    private Excerpt excerpt;

    /**
     * The JSON key starts with an underscore, "_embedded", and the annotation maps it onto this
     * field; under Gson's default naming it would otherwise look for "embedded".
     */
    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;
}
