// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry here
// serves. Push is a host, so this is where a push arrives: deliver(context, message) (what the cloud
// stand-in or a test calls) starts the app's service declared for com.google.firebase.MESSAGING_EVENT
// in the manifest, hands it the message on the calling thread, and stops it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) { }
    public void onNewToken(String token) { }
    public void onDeletedMessages() { }

    @Override public IBinder onBind(Intent intent) { return null; }

    /** Delivers one push to the app's messaging service; false when the app declares none. */
    public static boolean deliver(Context context, RemoteMessage message) {
        FirebaseMessagingService service = start(context);
        if (service == null) return false;
        try { service.onMessageReceived(message); } finally { service.onDestroy(); }
        return true;
    }

    /** Tells the app's messaging service of a new push token. */
    public static boolean deliverNewToken(Context context, String token) {
        FirebaseMessagingService service = start(context);
        if (service == null) return false;
        try { service.onNewToken(token); } finally { service.onDestroy(); }
        return true;
    }

    private static FirebaseMessagingService start(Context context) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) return null;
        try {
            FirebaseMessagingService service = (FirebaseMessagingService)
                    Class.forName(found.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
            service.attachBaseContext(context.getApplicationContext());
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
