/*
 * Describes a parent item by actor id, id, publication date and a type string; isReply and isEdit
 * test that string for "reply" or "edit".
 */
package com.talsavex.androidsdk.internal.model;

import java.util.Date;

public class ParentModel {
    
    private String actorId;

    private String id;

    private Date published;

    private String type;

    public boolean isReply() {
        // The literal is the receiver, so a null type gives false instead of throwing.
        return "reply".equals(type);
    }

    public boolean isEdit() {
        return "edit".equals(type);
    }

    public String getActorId() {
        return actorId;
    }

    public String getId() {
        return id;
    }

    public Date getPublished() {
        return published;
    }

    public String getType() {
        return type;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublished(Date published) {
        this.published = published;
    }

    public void setType(String type) {
        this.type = type;
    }
}
