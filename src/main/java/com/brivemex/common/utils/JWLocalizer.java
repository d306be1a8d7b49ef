/*
 * Resolves display text for string keys or Android string resources, preferring a downloaded
 * translation cache over the app's bundled resources, and keeps that cache refreshed. setup builds
 * the shared instance from the Delegate's persisted strings and locale, and the static get
 * overloads read that instance's cache. Each get fills format arguments or {{name}} patterns,
 * swaps {key} placeholders for the text of registered resources, and unescapes &amp;, &gt; and
 * &lt;. update fetches strings either from an external endpoint with ETag revalidation
 * (access-automation scopes) or from the SDK i18n service, then replaces the cache and persists it
 * through the Delegate. The listener is called once the attempt ends, whether it succeeded or
 * failed.
 */
package com.brivemex.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import com.brivemex.sdk.api.JWSdkAPI;
import com.brivemex.sdk.api.JWSdkEnvironment;
import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.i18n.I18nServiceDao;
import com.brivemex.sdk.api.services.i18n.response.StringsDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class JWLocalizer {

    private static JWLocalizer instance = null;
    /**
     * Refresh interval in milliseconds for non-forced updates: 172800000 = 48 × 3600 × 1000, so 48
     * hours.
     */
    private static final long UPDATE_PERIOD = 172800000L;
    /**
     * Locale value that makes every get overload return the key itself instead of a translation.
     */
    public static final String TRANSLATOR_LANGUAGE = "translator-lng";

    public enum UpdateForced {
        YES,
        NO
    }

    private Strings cache;
    private Delegate delegate;
    private String locale = getDefaultLocale();
    /**
     * Each entry makes a "{key}" placeholder in any resolved text be replaced by the resolved text
     * of its resource.
     */
    private List<ReplaceableKey> replaceableKeys = new LinkedList<>();

    private static String getDefaultLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    public interface Delegate {
        void saveLocale(String locale);

        String getLocale();

        Strings get();

        void save(Strings strings);
    }

    private JWLocalizer() {
    }

    /**
     * Replaces any earlier instance. The persisted cache is adopted only if it holds at least one
     * string. With no persisted locale, the device locale is used and saved back through the
     * delegate.
     */
    public static JWLocalizer setup(Delegate delegate) {
        Timber.d("setup() called with: delegate = [" + delegate + "]");
        instance = new JWLocalizer();
        Strings cache = delegate.get();
        if (cache != null && cache.getStrings() != null && !cache.getStrings().isEmpty()) {
            instance.cache = cache;
        }
        String currentLang = delegate.getLocale();
        if (currentLang != null && !currentLang.isEmpty()) {
            instance.locale = currentLang;
        } else {
            instance.locale = getDefaultLocale();
            delegate.saveLocale(instance.locale);
        }
        instance.delegate = delegate;
        return instance;
    }

    /**
     * Forces a refetch for the locale currently held.
     */
    public void forceUpdate(boolean withRetry, OnStringUpdateListener listener) {
        update(locale, UpdateForced.YES, withRetry, listener);
    }

    /**
     * The locale field switches to lang only after a fetch stores new strings, so a failed fetch
     * keeps the old language.
     */
    public void langUpdate(String lang, boolean withRetry, OnStringUpdateListener listener) {
        update(lang, UpdateForced.YES, withRetry, listener);
    }

    /**
     * Unlike setup, this lazily creates a bare instance with no delegate and no cache, so lookups
     * then fall back to bundled resources.
     */
    public static JWLocalizer getInstance() {
        if (instance == null) instance = new JWLocalizer();
        return instance;
    }

    public void addReplacableKey(String key, int stringRes) {
        replaceableKeys.add(new ReplaceableKey(key, stringRes));
    }

    /**
     * The localized text of key (as {@link #get(String, Context, Object...)} finds it) rendered
     * as HTML; an empty text when there is none.
     */
    public static Spanned getAsHtml(String key, Context context) {
        String text = get(key, context);
        return Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Lookup order: the translator locale returns the key unchanged, then a non-null cached
     * translation is formatted with args, then a bundled string resource named key is used, and
     * finally the key itself. Returns null when context, key or the shared instance is missing.
     * Example: cache "hello" → "Hi %s" with args ("Ann") gives "Hi Ann".
     */
    public static String get(String key, Context context, Object... formatArgs) {
        long time = System.currentTimeMillis();
        if (context == null) return null;
        if (key == null) return null;
        if (instance == null) {
            return null;
        }
        if (TRANSLATOR_LANGUAGE.equals(instance.locale)) return key;
        String result;
        key = formatKey(key);
        JWLocalizer localizer = JWLocalizer.getInstance();
        if (localizer.cache != null && localizer.cache.getStrings() != null && localizer.cache.getStrings().containsKey(key) && localizer.cache.getStrings().get(key) != null) {
            result = localizer.cache.getStrings().get(key);
            try {
                // Capacity estimate is text length plus 10 per argument, e.g. 8 chars and 2 args
                // gives 28.
                StringBuilder stringBuilder = new StringBuilder(result.length() + ((formatArgs == null) ? 0 : formatArgs.length * 10));
                Formatter formatter = new Formatter(stringBuilder);
                // If formatting throws, the unformatted cached text is kept.
                result = formatter.format(result, formatArgs).toString();
                formatter.close();
            } catch (Exception ignore) {
            }
        } else {
            // getIdentifier returns 0 when no string resource has that name, which falls through
            // to returning the key.
            int resID = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if (resID != 0) {
                if (formatArgs == null) {
                    result = context.getResources().getString(resID);
                } else {
                    try {
                        result = context.getResources().getString(resID, formatArgs);
                    } catch (Resources.NotFoundException ignore) {
                        result = key;
                    } catch (IllegalFormatException ignore) {
                        // Arguments that do not fit the resource's format specifiers fall back to
                        // the unformatted resource text.
                        result = context.getResources().getString(resID);
                    }
                }
            } else {
                result = key;
            }
        }
        if (result != null) {
            // Each replacement is resolved through get(int, ...), so the substituted text gets its
            // own placeholder and entity handling.
            for (ReplaceableKey item : localizer.replaceableKeys) {
                String pattern = "{" + item.key + "}";
                if (result.contains(pattern)) {
                    result = result.replace(pattern, get(item.resId, context));
                }
            }
        }
        // &amp; is replaced first, so "&amp;lt;" becomes "&lt;" and then "<". The patterns contain
        // no regex metacharacters, so replaceAll acts as a literal replace here.
        return (result != null ? result : key).replaceAll("&amp;", "&").replaceAll("&gt;", ">").replaceAll("&lt;", "<");
    }

    /**
     * Same lookup as the key-based overload, but the key is the resource's entry name. It uses
     * getInstance instead of requiring setup, so without a cache it returns the formatted bundled
     * resource. Returns null for a null context or a zero id.
     */
    public static String get(int res, Context context, Object... formatArgs) {
        if (context == null) return null;
        if (res == 0) return null;
        long time = System.currentTimeMillis();
        JWLocalizer localizer = JWLocalizer.getInstance();
        String key = context.getResources().getResourceEntryName(res);
        // Only the text before the first "/" is kept as the cache key.
        final String[] split_key = key.split("/");
        key = split_key[0];
        if (TRANSLATOR_LANGUAGE.equals(localizer.locale)) return key;
        String result;
        if (localizer.cache != null && localizer.cache.getStrings() != null && localizer.cache.getStrings().containsKey(key) && localizer.cache.getStrings().get(key) != null) {
            result = localizer.cache.getStrings().get(key);
            try {
                StringBuilder stringBuilder = new StringBuilder(result.length() + ((formatArgs == null) ? 0 : formatArgs.length * 10));
                Formatter formatter = new Formatter(stringBuilder);
                result = formatter.format(result, formatArgs).toString();
                formatter.close();
            } catch (Exception ignore) {
            }
        } else {
            if (res != 0) {
                try {
                    result = formatArgs == null ? context.getResources().getString(res) : context.getResources().getString(res, formatArgs);
                } catch (IllegalFormatException ignore) {
                    // Mismatched format arguments fall back to the plain resource text.
                    result = context.getResources().getString(res);
                }
            }  else result = key;
        }
        if (result != null) {
            for (ReplaceableKey item : localizer.replaceableKeys) {
                String pattern = "{" + item.key + "}";
                if (result.contains(pattern)) {
                    result = result.replace(pattern, get(item.resId, context));
                }
            }
        }
        return (result != null ? result : key).replaceAll("&amp;", "&").replaceAll("&gt;", ">").replaceAll("&lt;", "<");
    }

    /**
     * Cached translation or bundled resource text, with each "{{name}}" replaced by its map value,
     * e.g. {"count":"3"} turns "{{count}} items" into "3 items". No printf-style formatting is
     * applied.
     */
    public static String get(int res, Context context, Map<String, String> replacePattern) {
        if (context == null) return null;
        if (res == 0) return null;
        long time = System.currentTimeMillis();
        JWLocalizer localizer = JWLocalizer.getInstance();
        String key = context.getResources().getResourceEntryName(res);
        final String[] split_key = key.split("/");
        key = split_key[0];
        if (TRANSLATOR_LANGUAGE.equals(localizer.locale)) return key;
        String result;
        if (res == 0) result = key;
        else if (localizer.cache != null && localizer.cache.getStrings() != null && localizer.cache.getStrings().containsKey(key) && localizer.cache.getStrings().get(key) != null) {
            result = localizer.cache.getStrings().get(key);
        } else result = context.getResources().getString(res);
        if (replacePattern != null && !replacePattern.isEmpty()) {
            for (int i = 0; i < replacePattern.size(); i++) {
                System.out.println(i);
            }
            // Entries are applied one after another, so a value that itself contains "{{other}}"
            // can be replaced by a later entry, depending on map iteration order.
            for (Map.Entry<String, String> entry : replacePattern.entrySet()) {
                result = result.replace("{{" + entry.getKey() + "}}", entry.getValue());
            }
        }
        if (result != null) {
            for (ReplaceableKey item : localizer.replaceableKeys) {
                String pattern = "{" + item.key + "}";
                if (result.contains(pattern)) {
                    result = result.replace(pattern, get(item.resId, context));
                }
            }
        }
        return (result != null ? result : key).replaceAll("&amp;", "&").replaceAll("&gt;", ">").replaceAll("&lt;", "<");
    }

    /**
     * Key-based counterpart of the map overload. When neither the cache nor a bundled resource
     * matches, the result stays the key before the patterns are applied. Returns null until setup
     * or getInstance has created the shared instance.
     */
    public static String get(String key, Context context, Map<String, String> replacePattern) {
        if (context == null) return null;
        if (key == null) return null;
        long time = System.currentTimeMillis();
        if (instance == null) {
            return null;
        }
        if (TRANSLATOR_LANGUAGE.equals(instance.locale)) return key;
        String result;
        result = formatKey(key);
        JWLocalizer localizer = JWLocalizer.getInstance();
        if (localizer.cache != null && localizer.cache.getStrings() != null && localizer.cache.getStrings().containsKey(key) && localizer.cache.getStrings().get(key) != null) {
            result = localizer.cache.getStrings().get(key);
        } else {
            // The resource lookup uses the formatKey result, which is already held in result.
            int resID = context.getResources().getIdentifier(result, "string", context.getPackageName());
            if (resID != 0) {
                try {
                    result = context.getResources().getString(resID);
                } catch (Resources.NotFoundException ignore) {
                }
            }
        }
        if (replacePattern != null && !replacePattern.isEmpty()) {
            for (int i = 0; i < replacePattern.size(); i++) {
                System.out.println(i);
            }
            for (Map.Entry<String, String> entry : replacePattern.entrySet()) {
                result = result.replace("{{" + entry.getKey() + "}}", entry.getValue());
            }
        }
        if (result != null) {
            for (ReplaceableKey item : localizer.replaceableKeys) {
                String pattern = "{" + item.key + "}";
                if (result.contains(pattern)) {
                    result = result.replace(pattern, get(item.resId, context));
                }
            }
        }
        return (result != null ? result : key).replaceAll("&amp;", "&").replaceAll("&gt;", ">").replaceAll("&lt;", "<");
    }

    /**
     * Returns the entries of en whose keys are absent from the in-memory cache, with en's values,
     * e.g. en {a, b} against a cache holding only a gives {b}. Needs an instance with a loaded
     * cache.
     */
    public static Map<String, String> getMissingBackendStrings(Map<String, String> en) {
        Map<String, String> backendStrings = instance.cache.strings;
        Map<String, String> missingBackendKeys = new HashMap<>();
        List<String> formaterKeysList = new ArrayList<>(en.keySet());
        for (int i = 0; i < formaterKeysList.size(); i++) {
            String key = formaterKeysList.get(i);
            if (!backendStrings.containsKey(key)) {
                missingBackendKeys.put(key, en.get(key));
            }
        }
        return missingBackendKeys;
    }

    /**
     * A forced update always fetches. Otherwise the persisted copy from the delegate decides: it
     * is reused if its lastUpdate is within 48 hours, else a fetch starts. Either way the listener
     * is notified.
     */
    public void update(String locale, UpdateForced updateForced,boolean withRetry, OnStringUpdateListener listener) {
        try {
            if (updateForced == UpdateForced.YES) {
                update(withRetry, locale, listener);
            } else {
                Strings cache = delegate.get();
                if (cache != null && cache.getLastUpdate() + UPDATE_PERIOD >= System.currentTimeMillis()) {
                    if (listener != null) listener.onStringUpdated();
                } else {
                    update(withRetry, locale, listener);
                }
            }
        } catch (NullPointerException e) {
            if (listener != null) listener.onStringUpdated();
        }
    }

    private void update(boolean withRetry, String locale, OnStringUpdateListener onStringUpdateListener) {
        // Translator language according to our convention: return key without any transformation
        if (TRANSLATOR_LANGUAGE.equals(locale)) {
            // The translator locale stores an empty map with no ETag, persists it with the locale,
            // and notifies the listener without any network call.
            cache = new Strings(Collections.<String, String>emptyMap(), null);
            this.locale = locale;
            delegate.save(cache);
            delegate.saveLocale(this.locale);
            if (null != onStringUpdateListener) {
                onStringUpdateListener.onStringUpdated();
            }
            return;
        }

        // The scope decides the source: the two access-automation scopes use the external
        // endpoint, and every other scope, or no configuration, uses the SDK string service.
        boolean accessAutomation = false;
        JWSdkAPI.Configuration config = JWSdkAPI.INSTANCE.getConfiguration();
        JWSdkAPI.Scope scope = config != null ? JWSdkAPI.INSTANCE.getConfiguration().getScope() : null;
        if (scope != null) {
            switch (scope){
                case ACCESS_AUTOMATION:
                case ACCESS_AUTOMATION_BACKOFFICE:
                    accessAutomation = true;
                    break;
                default:
                    break;
            }
        }

        I18nServiceDao i18nService = JWServicesFactory.INSTANCE.getI18nService();

        if(accessAutomation){
            // A missing region defaults to EU.
            JWSdkEnvironment.Region regionNotNull = JWSdkEnvironment.Region.EU;
            JWSdkEnvironment.Region region = config.getEnvironment().getRegion();
            region = region == null ? regionNotNull : region;
            final String server = region.getRegionPrefix(true, config.getEnvironment().getEnvironment());
            String envStr = null;
            JWSdkEnvironment.Environment environment = config.getEnvironment().getEnvironment();
            // PREPROD, DEV and CUSTOM all map to "test". An environment not listed leaves envStr
            // null, which becomes "prod".
            switch (environment){
                case PREPROD:
                    envStr = "test";
                    break;
                case PROD:
                    envStr = "prod";
                    break;
                case BETA:
                    envStr = "beta";
                    break;
                case SANDBOX:
                    envStr = "sandbox";
                    break;
                case DEV:
                    envStr = "test";
                    break;
                case CUSTOM:
                    envStr = "test";
                    break;
            }
            envStr = envStr == null ? "prod" : envStr;
            final String finalEnv = envStr;
            JWLocalizer localizerInstance = getInstance();
            // With a cached ETag, a conditional request runs first. A 304 means the cache is
            // current, so only the listener runs. Any other status triggers a full download. A
            // network failure leaves the cache as it is.
            String etag = localizerInstance.cache != null ? localizerInstance.cache.getETag() : null;
            if(etag != null){
                i18nService.getExternalStringsETag(server, envStr, locale, "simply-connect", localizerInstance.cache.getETag()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        int code = response.code();
                        if(code == 304){
                            if(onStringUpdateListener != null){
                                onStringUpdateListener.onStringUpdated();
                            }
                        }else{
                            proceedToGetExternalStrings(server, finalEnv, locale, onStringUpdateListener);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if(onStringUpdateListener != null){
                            onStringUpdateListener.onStringUpdated();
                        }
                    }
                });
            }else{
                proceedToGetExternalStrings(server, envStr, locale, onStringUpdateListener);
            }
        }else{
            // The request runs on the io scheduler and results arrive on the main thread. A null
            // item leaves cache and locale untouched, but the listener is still called.
            i18nService.getStrings("app", withRetry, locale)
                    .map(response -> response.item)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                if (result != null) {
                                    Map<String, String> mappedString = formatKeys(result);
                                    // Strings from this service are stored without an ETag, so a
                                    // later external refresh downloads them fully.
                                    cache = new Strings(mappedString, null);
                                    this.locale = locale;
                                    delegate.save(cache);
                                    delegate.saveLocale(this.locale);
                                }
                                if (null != onStringUpdateListener) {
                                    onStringUpdateListener.onStringUpdated();
                                }
                            },
                            throwable -> {
                                if (null != onStringUpdateListener) {
                                    onStringUpdateListener.onStringUpdated();
                                }
                            });
        }

    }

    /**
     * Downloads the full external string set. On a successful response with a body, it stores the
     * strings with the response's ETag header (null if absent), then switches and persists the
     * locale. Unsuccessful responses and failures change nothing but still notify the listener.
     */
    private void proceedToGetExternalStrings(String server, String finalEnv, String locale, OnStringUpdateListener onStringUpdateListener) {
        I18nServiceDao i18nService = JWServicesFactory.INSTANCE.getI18nService();
        i18nService.getExternalStrings(server, finalEnv, locale, "simply-connect").enqueue(new Callback<StringsDTO>() {
            @Override
            public void onResponse(Call<StringsDTO> call, Response<StringsDTO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    StringsDTO value = response.body();
                    String eTag = response.headers().get("ETag");
                    // update localizer cache
                    Map<String, String> mappedString = formatKeys(value);
                    cache = new Strings(mappedString, eTag);
                    JWLocalizer.this.locale = locale;
                    delegate.save(JWLocalizer.this.cache);
                    delegate.saveLocale(JWLocalizer.this.locale);
                }
                if (null != onStringUpdateListener) {
                    onStringUpdateListener.onStringUpdated();
                }
            }

            @Override
            public void onFailure(Call<StringsDTO> call, Throwable t) {
                if (null != onStringUpdateListener) {
                    onStringUpdateListener.onStringUpdated();
                }
            }
        });
    }

    /**
     * Builds a new map with every key passed through formatKey. Values are copied as they are.
     */
    private Map<String, String> formatKeys(Map<String, String> strings) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> entry : strings.entrySet()) {
            map.put(formatKey(entry.getKey()), entry.getValue());
        }
        return map;
    }

    /**
     * Resets to the device locale, drops the in-memory cache, persists the locale if a delegate
     * exists, and forces a refetch with no listener.
     */
    public void clear() {
        locale = getDefaultLocale();
        cache = null;
        if (delegate != null) {
            delegate.saveLocale(locale);
        }
        update(locale, UpdateForced.YES, false, null);
    }

    public interface OnStringUpdateListener {
        void onStringUpdated();
    }

    /**
     * Returns the key unchanged, so cached keys match the service's keys exactly.
     */
    private static String formatKey(String key) {
        return key;
    }

    /**
     * A snapshot of fetched strings. lastUpdate is taken at construction and drives the 48-hour
     * staleness check. eTag is null unless the strings came from the external endpoint.
     */
    public class Strings implements Serializable {

        private long lastUpdate;
        private Map<String, String> strings;
        private String eTag;

        Strings(Map<String, String> strings, String eTag) {
            this.strings = strings;
            this.lastUpdate = System.currentTimeMillis();
            this.eTag = eTag;
        }

        String getETag() {
            return eTag;
        }

        long getLastUpdate() {
            return lastUpdate;
        }

        public Map<String, String> getStrings() {
            return strings;
        }
    }

    /**
     * Pairs a placeholder name with the string resource whose text replaces "{name}".
     */
    public class ReplaceableKey {

        private String key;
        private int resId;

        ReplaceableKey(String key, int resId) {
            this.key = key;
            this.resId = resId;
        }
    }

    /**
     * Locale set by setup, clear or the last update that stored strings.
     */
    public String getLocale() {
        return locale;
    }
}
