/*
 * Mutable bean for one legal document entry, mapped from JSON by Gson through plain getters and
 * setters. Only id is renamed, read from the JSON key "_id"; the other fields use their own names.
 * Dates stay strings, and the flag and version are boxed, so a missing JSON key gives null rather
 * than false or 0. LegalDTO holds one instance under its documents field.
 */
package com.brivemex.sdk.api.services.i18n.response;

import com.google.gson.annotations.SerializedName;

public class DocumentsDTO {

    private String document;
    /**
     * Gson reads and writes this field as "_id"; the Java name id applies only to code calling the
     * getter and setter.
     */
    @SerializedName("_id")
    private String id;
    private String key;
    private String legalLink;
    private String locale;
    private Boolean published;
    private String publishedBy;
    private String publishedDate;
    private String type;
    /**
     * Paired with uploadedDate as publishedBy is with publishedDate; both dates are raw strings
     * with no parsing.
     */
    private String uploadedBy;
    private String uploadedDate;
    private Integer version;

    public String getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLegalLink() {
        return legalLink;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Boolean, not boolean: it can be null, true or false, so Boolean.TRUE.equals(getPublished())
     * is a null-safe test.
     */
    public Boolean getPublished() {
        return published;
    }

    public String getPublishedBy() {
        return publishedBy;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getType() {
        return type;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    /**
     * Returns null when the JSON had no version; unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getVersion() {
        return version;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLegalLink(String legalLink) {
        this.legalLink = legalLink;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setPublishedBy(String publishedBy) {
        this.publishedBy = publishedBy;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
