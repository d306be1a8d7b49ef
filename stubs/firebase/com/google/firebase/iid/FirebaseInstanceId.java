// Stand-in for Firebase Instance ID (com.google.firebase.iid), which no registry here serves: one id
// and one push token per app, made up locally; deleteToken makes the next token a new one.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final Map<String, FirebaseInstanceId> INSTANCES = new HashMap<>();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private String token;

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        FirebaseInstanceId i = INSTANCES.get(app.getName());
        if (i == null) { i = new FirebaseInstanceId(); INSTANCES.put(app.getName(), i); }
        return i;
    }

    public static FirebaseInstanceId getInstance() { return getInstance(FirebaseApp.getInstance()); }

    public String getId() { return id; }

    public synchronized String getToken() {
        if (token == null) token = id + ":" + UUID.randomUUID();
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String t = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override public String getId() { return id; }
            @Override public String getToken() { return t; }
        });
    }

    public synchronized void deleteToken(String senderId, String scope) { token = null; }
}
