// Stand-in for the consent management SDK (com.gartetro.iab, not served here) and its consent
// service: asks the user for consent in a popup (GartetroConsentActivity) and keeps the choice,
// one flag per purpose, in the app's preferences under the cookie policy it was given for. Asking
// again shows the popup only while no choice is kept for the current policy; the preferences
// always show it.
package com.gartetro.iab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GartetroCMP {

    static final String PREFERENCES = "gartetro_cmp";
    private static final String POLICY = "policy";
    private static final String PURPOSE = "purpose_";

    private static Context context;
    private static GartetroCMPConfig config;
    private static final Set<GartetroCMPChangeListener> listeners = new LinkedHashSet<>();

    private GartetroCMP() {
    }

    public static void initialize(Context context, GartetroCMPConfig config) {
        GartetroCMP.context = context.getApplicationContext();
        GartetroCMP.config = config;
    }

    static GartetroCMPConfig getConfig() {
        return config;
    }

    public static void registerChangeListener(GartetroCMPChangeListener listener) {
        listeners.add(listener);
    }

    public static void askConsent(Context from) {
        if (config != null && !preferences().getString(POLICY, "").equals(config.cookiePolicyId)) {
            open(from);
        }
    }

    public static void openPreferences(Context from) {
        if (config != null) {
            open(from);
        }
    }

    private static void open(Context from) {
        Intent intent = new Intent(from, GartetroConsentActivity.class);
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public static boolean isPurposeEnabled(int purpose) {
        return context != null && preferences().getBoolean(PURPOSE + purpose, false);
    }

    /** Forgets the choice kept, so that the next askConsent shows the popup. */
    public static void clearData() {
        if (context != null) {
            preferences().edit().clear().apply();
        }
    }

    /** The popup's choice: purpose id to consent. */
    static void consentGiven(Map<Integer, Boolean> purposes) {
        SharedPreferences.Editor editor = preferences().edit().clear().putString(POLICY, config.cookiePolicyId);
        for (Map.Entry<Integer, Boolean> purpose : purposes.entrySet()) {
            editor.putBoolean(PURPOSE + purpose.getKey(), purpose.getValue());
        }
        editor.apply();
        for (GartetroCMPChangeListener listener : listeners) {
            listener.onConsentChanged();
        }
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
