/*
 * Stores the app's preferences, keyed by the constants of the private Key enum, through the
 * inherited string and boolean accessors. Objects pass through one shared Gson that has a DateTime
 * adapter: getObject parses the stored JSON, setObject writes it, and null maps to null in both
 * directions. Region and environment are stored by enum name. softReset removes only the
 * SESSION_KEYS, in one save, and then clears the database. The server choice, locale, mobile id,
 * device uuidms, walkthrough flag and geofence monitoring flag stay in place. Settings adds no
 * instance fields of its own, and get makes a new instance on every call.
 */
package com.dorrodor.utils;

import android.content.Context;

import com.brivemex.common.utils.JWSettings;
import com.brivemex.sdk.api.JWSdkEnvironment;
import com.dorrodor.business.PurchasedFeatures;
import com.dorrodor.business.mappers.DateTimeGsonParser;
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions;
import com.dorrodor.business.model.user.SocialUser;
import com.dorrodor.business.model.user.User;
import com.dorrodor.database.DataBase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored preferences: the signed-in user and what belongs to the session, and the
 * server it talks to. Objects are kept as JSON.
 */
public class Settings extends JWSettings {

    /**
     * softReset removes entries by each constant's name(), which ties every constant name to its
     * stored entry.
     */
    private enum Key {
        USER, SOCIAL_USER, USER_COUNTRY_CONFIG_PERMISSIONS, BUSINESS_MODEL_PURCHASED_ITEMS,
        BUSINESS_MODEL_ENTERPRISE_SERVICE_STATUS, GEOFENCES, GEOFENCE_MONITORING, LAST_FCM_REGISTERED_TOKEN,
        BACKGROUND_LOCATION_USAGE_EXPLAINED, END_USER_HOME_LEVEL, LAST_APP_CONFIGURATION, LOCALIZED_STRINGS,
        JW_REGION, JW_ENVIRONMENT, JW_FORCED_COUNTRY_CONFIG, JW_WEB_SOCKET_URL, JW_API_BASE_URL, JW_API_USE_HTTPS,
        SHOW_ALL_RADIO_ACTIONS, E2E_SECURITY_ENABLED, LOCALE, WALK_THROUGH_SAW, MOBILE_ID, DEVICE_UUIDMS, PAYMENT_ONGOING
    }

    /** What softReset forgets: the user and everything of the session. */
    private static final Key[] SESSION_KEYS = {
            Key.USER, Key.SOCIAL_USER, Key.USER_COUNTRY_CONFIG_PERMISSIONS, Key.BUSINESS_MODEL_PURCHASED_ITEMS,
            Key.BUSINESS_MODEL_ENTERPRISE_SERVICE_STATUS, Key.GEOFENCES, Key.LAST_FCM_REGISTERED_TOKEN,
            Key.END_USER_HOME_LEVEL, Key.LAST_APP_CONFIGURATION
    };

    /**
     * Shared by all instances. The DateTime adapter lets stored objects with DateTime fields
     * round-trip through JSON.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeGsonParser())
            .create();

    public Settings(Context context) {
        super(context);
    }

    /**
     * Each call builds a new instance over the given context. Callers never share one.
     */
    public static Settings get(Context context) {
        return new Settings(context);
    }

    /**
     * A missing entry gives null. Otherwise the JSON is parsed as type, which can be a TypeToken
     * type for generic lists, as the geofences use.
     */
    private <T> T getObject(Key key, Type type) {
        String json = getString(key);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /**
     * Null is stored as a null string rather than the JSON text null, so getObject later reads it
     * back as missing.
     */
    private void setObject(Key key, Object value) {
        setString(key, value == null ? null : GSON.toJson(value));
    }

    /** Forgets the signed-in user, the session's data and the stored items. */
    public void softReset(Context context) {
        // Every session key is removed in one edit, before the database is cleared.
        save(editor -> {
            for (Key key : SESSION_KEYS) editor.remove(key.name());
        });
        DataBase.INSTANCE.clear(false);
    }

    public User getUser() {
        return getObject(Key.USER, User.class);
    }

    /** A user stored over the same signed-in account keeps its account data step done (isConfigured). */
    public void setUser(User user) {
        // The stored user is read only when the new one has an scId. A null user, or one without
        // an scId, is written as is. Example: the stored user A is configured and a new,
        // unconfigured A arrives, so the new copy is marked configured. A new user B keeps its own
        // flag.
        User stored = user == null || user.getScId() == null ? null : getUser();
        // setConfigured is called on the caller's own object, so the caller sees the change as
        // well.
        if (stored != null && stored.isConfigured() && user.getScId().equals(stored.getScId())) user.setConfigured(true);
        setObject(Key.USER, user);
    }

    public SocialUser getSocialUser() {
        return getObject(Key.SOCIAL_USER, SocialUser.class);
    }

    public void setSocialUser(SocialUser socialUser) {
        setObject(Key.SOCIAL_USER, socialUser);
    }

    public CountryConfigPermissions getUserCountryConfigPermissions() {
        return getObject(Key.USER_COUNTRY_CONFIG_PERMISSIONS, CountryConfigPermissions.class);
    }

    public void setUserCountryConfigPermissions(CountryConfigPermissions permissions) {
        setObject(Key.USER_COUNTRY_CONFIG_PERMISSIONS, permissions);
    }

    public PurchasedFeatures.PurchasedItemsList getBusinessModelPurchasedItems() {
        return getObject(Key.BUSINESS_MODEL_PURCHASED_ITEMS, PurchasedFeatures.PurchasedItemsList.class);
    }

    public void setBusinessModelPurchasedItems(PurchasedFeatures.PurchasedItemsList items) {
        setObject(Key.BUSINESS_MODEL_PURCHASED_ITEMS, items);
    }

    public PurchasedFeatures.EnterpriseServiceStatus getBusinessModelEnterpriseServiceStatus() {
        return getObject(Key.BUSINESS_MODEL_ENTERPRISE_SERVICE_STATUS, PurchasedFeatures.EnterpriseServiceStatus.class);
    }

    public void setBusinessModelEnterpriseServiceStatus(PurchasedFeatures.EnterpriseServiceStatus status) {
        setObject(Key.BUSINESS_MODEL_ENTERPRISE_SERVICE_STATUS, status);
    }

    public List<SCGeogence> getGeofences() {
        // The TypeToken keeps the element type, so the list comes back as SCGeogence objects
        // rather than Gson's generic maps.
        return getObject(Key.GEOFENCES, new TypeToken<ArrayList<SCGeogence>>() {}.getType());
    }

    public void setGeofences(List<SCGeogence> geofences) {
        setObject(Key.GEOFENCES, geofences);
    }

    public boolean isGeofenceMonitoring() {
        // Not among SESSION_KEYS, so softReset leaves this flag as it is.
        return getBoolean(Key.GEOFENCE_MONITORING);
    }

    public String getLastFCMRegisteredToken() {
        // One of the session keys, so softReset forgets the token along with the user.
        return getString(Key.LAST_FCM_REGISTERED_TOKEN);
    }

    public void setLastFCMRegisteredToken(String token) {
        setString(Key.LAST_FCM_REGISTERED_TOKEN, token);
    }

    public boolean wasBackgroundLocationUsageExplained() {
        return getBoolean(Key.BACKGROUND_LOCATION_USAGE_EXPLAINED);
    }

    public void setBackgroundLocationUsageExplained(boolean explained) {
        setBoolean(Key.BACKGROUND_LOCATION_USAGE_EXPLAINED, explained);
    }

    /** The class name of the end user's home screen. */
    public String getEndUserHomeLevel() {
        // Stored as a plain class-name string. softReset forgets it.
        return getString(Key.END_USER_HOME_LEVEL);
    }

    public void setEndUserHomeLevel(String activityClassName) {
        setString(Key.END_USER_HOME_LEVEL, activityClassName);
    }

    /** The language the app shows its texts in, as a language tag. */
    public String getLocale() {
        return getString(Key.LOCALE);
    }

    public void setLocale(String locale) {
        setString(Key.LOCALE, locale);
    }

    /** The id this phone goes by with the server, made once. */
    public String getMobileId() {
        // Not a session key, so it survives softReset.
        return getString(Key.MOBILE_ID);
    }

    public void setMobileId(String mobileId) {
        setString(Key.MOBILE_ID, mobileId);
    }

    /** The uuidms the paired devices gave this phone, as JSON (see UuidmStorage). */
    public String getDeviceUuidms() {
        // Not a session key, so paired-device entries survive softReset.
        return getString(Key.DEVICE_UUIDMS);
    }

    public void setDeviceUuidms(String deviceUuidms) {
        setString(Key.DEVICE_UUIDMS, deviceUuidms);
    }

    /**
     * Set to true by WalkthroughActivity when its tour closes. softReset does not forget it.
     */
    public boolean wasWalkTroughSaw() {
        return getBoolean(Key.WALK_THROUGH_SAW);
    }

    public void setWalkTroughSaw(boolean saw) {
        setBoolean(Key.WALK_THROUGH_SAW, saw);
    }

    /** Whether the payment page is open (MobilePaymentActivity sets it while it runs). */
    public void setPaymentOngoing(boolean ongoing) {
        setBoolean(Key.PAYMENT_ONGOING, ongoing);
    }

    public JsonObject getLastAppConfiguration() {
        // NewVersionCallback writes each successfully fetched configuration here. The entry is a
        // session key.
        return getObject(Key.LAST_APP_CONFIGURATION, JsonObject.class);
    }

    public void setLastAppConfiguration(JsonObject configuration) {
        setObject(Key.LAST_APP_CONFIGURATION, configuration);
    }


    public String getLocalizedStrings() {
        return getString(Key.LOCALIZED_STRINGS);
    }

    public void setLocalizedStrings(String localizedStrings) {
        setString(Key.LOCALIZED_STRINGS, localizedStrings);
    }

    public JWSdkEnvironment.Region getJWRegion() {
        String name = getString(Key.JW_REGION);
        // Stored by name(). valueOf throws IllegalArgumentException when the stored name matches
        // no constant, for example after a constant is renamed.
        return name == null ? null : JWSdkEnvironment.Region.valueOf(name);
    }

    public void setJWRegion(JWSdkEnvironment.Region region) {
        setString(Key.JW_REGION, region == null ? null : region.name());
    }

    public JWSdkEnvironment.Environment getJWEnvironment() {
        String name = getString(Key.JW_ENVIRONMENT);
        // Uses the same name-based storage as the region, and fails the same way on an unknown
        // name.
        return name == null ? null : JWSdkEnvironment.Environment.valueOf(name);
    }

    public void setJWEnvironment(JWSdkEnvironment.Environment environment) {
        setString(Key.JW_ENVIRONMENT, environment == null ? null : environment.name());
    }

    public String getJWForcedCountryConfig() {
        return getString(Key.JW_FORCED_COUNTRY_CONFIG);
    }

    public void setJWForcedCountryConfig(String countryConfig) {
        setString(Key.JW_FORCED_COUNTRY_CONFIG, countryConfig);
    }

    public String getJWWebSocketUrl() {
        return getString(Key.JW_WEB_SOCKET_URL);
    }

    public void setJWWebSocketUrl(String url) {
        setString(Key.JW_WEB_SOCKET_URL, url);
    }

    public String getJWAPIBaseUrl() {
        return getString(Key.JW_API_BASE_URL);
    }

    public void setJWAPIBaseUrl(String url) {
        setString(Key.JW_API_BASE_URL, url);
    }

    public boolean getJWAPIUseHttps() {
        // Passes true as the default, unlike the one-argument boolean reads. isE2ESecuriyEnabled
        // does the same.
        return getBoolean(Key.JW_API_USE_HTTPS, true);
    }

    public void setJWAPIUseHttps(boolean useHttps) {
        setBoolean(Key.JW_API_USE_HTTPS, useHttps);
    }

    public boolean isShowAllRadioActions() {
        return getBoolean(Key.SHOW_ALL_RADIO_ACTIONS);
    }

    public boolean isE2ESecuriyEnabled() {
        return getBoolean(Key.E2E_SECURITY_ENABLED, true);
    }

    /** The number as the server takes it: the country's code, a space (the phone screen splits the two there), then the number without its leading zero. */
    public String getCompletePhoneNumber(String phoneCode, String phoneNumber) {
        // A null or empty number gives null. A null code leaves only the plus sign before the
        // space.
        if (phoneNumber == null || phoneNumber.isEmpty()) return null;
        // Example: code "+33" and number "06 12-34" give number "61234" and code "33", so the
        // result is "+33 61234". A number with no digits besides zeros gives "+33 ".
        String number = phoneNumber.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        String code = phoneCode == null ? "" : phoneCode.replaceAll("[^0-9]", "");
        return "+" + code + " " + number;
    }
}
