/*
 * Webhook record with a creation date, event, filter, id, name, resource, secret, status and
 * target URL, exposed through getters only. toString renders the object as JSON with Gson, which
 * by default leaves out null fields.
 */
package com.talsavex.androidsdk.webhook;

import com.google.gson.Gson;

import java.util.Date;

public class Webhook {

    private Date created;

    private String event;

    private String filter;

    private String id;

    private String name;

    private String resource;

    private String secret;

    private String status;

    private String targetUrl;

    @Override
    public String toString() {
        // A new Gson is built on each call, and every non-null field, including secret and status,
        // appears in the output.
        return new Gson().toJson(this);
    }

    public Date getCreated() {
        return created;
    }

    public String getEvent() {
        return event;
    }

    public String getFilter() {
        return filter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResource() {
        return resource;
    }

    public String getSecret() {
        return secret;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
