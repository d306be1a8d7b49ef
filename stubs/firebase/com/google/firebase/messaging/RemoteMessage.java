// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry here
// serves: a push's data and, when it has one, its notification (title and body).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }

    public static final class Notification {
        private final String title, body;
        Notification(String title, String body) { this.title = title; this.body = body; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
    }

    public static final class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();
        /**
         * The recipient is ignored in this stub, unlike Firebase, whose builder keeps it as the
         * message's destination.
         */
        public Builder(String to) { }
        public Builder addData(String key, String value) { data.put(key, value); return this; }
        public Builder setData(Map<String, String> d) { data.clear(); data.putAll(d); return this; }
        public RemoteMessage build() { return new RemoteMessage(data, null, null); }
    }
}
