// Stand-in for Firebase (com.google.firebase), which no registry here serves: named apps kept in
// memory for the process. Initialising a name twice throws, and getInstance of an unknown name
// throws IllegalStateException, as the library does.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context; this.name = name; this.options = options;
    }

    /**
     * This stub always creates the default app with empty options, every field null, unlike
     * Firebase, which reads them from the app's resources and returns null when none are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
        if (app == null) {
            app = new FirebaseApp(context.getApplicationContext(), DEFAULT_APP_NAME, new FirebaseOptions.Builder().build());
            APPS.put(DEFAULT_APP_NAME, app);
        }
        return app;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (APPS.containsKey(name)) throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        FirebaseApp app = new FirebaseApp(context.getApplicationContext(), name, options);
        APPS.put(name, app);
        return app;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) { return new ArrayList<>(APPS.values()); }

    public static synchronized FirebaseApp getInstance() { return getInstance(DEFAULT_APP_NAME); }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        return app;
    }

    public String getName() { return name; }
    public FirebaseOptions getOptions() { return options; }
    public Context getApplicationContext() { return context; }
}
