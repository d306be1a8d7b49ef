/*
 * Drives an OAuth 2.0 login and signed GET requests for a chosen provider. Callers set the
 * provider, keys, scope and response keys, register a Listener, then call execute. execute builds
 * the Scribe service and either reports a stored unexpired session or launches EROAuth2Activity
 * for a result. The host activity must forward its onActivityResult here; the returned token or
 * social user is then saved to private shared preferences, and the listener hears the outcome. get
 * reuses the service built by execute and the stored token, so it works only after execute.
 */
package com.bririno.socialnetworks.oauth2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bririno.socialnetworks.AppleApiForJW;
import com.bririno.socialnetworks.ERSocialUser;
import com.github.scribejava.apis.LinkedInApi20;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.builder.api.DefaultApi20;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth20Service;
import com.github.scribejava.core.oauth.OAuthService;

import java.io.IOException;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class EROAuth2Manager {

    /**
     * Marks this manager's launch of the login activity; onActivityResult ignores any other code
     * and returns false for it.
     */
    private static final int REQUEST_CODE = 27865;

    /**
     * Private preferences file holding the access token, refresh token and expiry time of the
     * session.
     */
    private final SharedPreferences settings;

    private String baseURL;

    private String callbackURL;

    private String clientKey;

    private String clientKeySecret;

    private String scope;

    private Class<? extends DefaultApi20> provider;

    /**
     * Built by execute from the current settings; get signs and sends its requests with it.
     */
    private OAuthService<OAuth2AccessToken> service;

    private String verifierKey;

    private String tokenKey;

    private String firstNameKey;

    private String lastNameKey;

    private String emailKey;

    private String identifierKey;

    private Listener listener;

    public EROAuth2Manager(final Context context) {
        this.settings = context.getSharedPreferences("socialnetworks_db_sessions", Context.MODE_PRIVATE);
    }

    /**
     * Gives an absolute expiry in epoch milliseconds, or 0 when there is no token, its raw
     * response is empty, or reading it throws; for example, expiresIn of 3600 seconds gives now
     * plus 3,600,000 ms. getSession treats any expiry before now as stale, so a 0 value makes the
     * saved session read back as absent.
     */
    private long getExpiresOn(final OAuth2AccessToken token) {
        long expiresOn = 0L;
        if (token != null) {
            try {
                if (TextUtils.isEmpty(token.getRawResponse())) {
                    return expiresOn;
                }
            } catch (final Exception e) {
                return expiresOn;
            }
            expiresOn = System.currentTimeMillis() + token.getExpiresIn() * 1000L;
        }
        return expiresOn;
    }

    /**
     * Overwrites all three stored values, so passing null writes null tokens and a 0 expiry, which
     * clearSession relies on.
     */
    private void saveSession(final OAuth2AccessToken token) {
        final String accessToken = token == null ? null : token.getAccessToken();
        final String refreshToken = token == null ? null : token.getRefreshToken();
        final long expiresOn = getExpiresOn(token);

        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(provider.getClass().getName() + "_oauth2_session_access_token", accessToken);
        editor.putString(provider.getClass().getName() + "_oauth2_session_refresh_token", refreshToken);
        editor.putLong(provider.getClass().getName() + "_oauth2_session_expires_on_in_milliseconds", expiresOn);
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate getSession sees the new values.
        editor.apply();
    }

    /**
     * Returns null when no access token is stored. When the stored expiry has passed, it also
     * clears the session and the cookies before returning null; otherwise it wraps the token with
     * its expiry.
     */
    public OAuthSession getSession() {
        final String accessToken = settings.getString(provider.getClass().getName() + "_oauth2_session_access_token", null);
        if (!TextUtils.isEmpty(accessToken)) {
            final long expiresOnInMilliseconds = settings.getLong(provider.getClass().getName() + "_oauth2_session_expires_on_in_milliseconds", 0);
            if (expiresOnInMilliseconds < Calendar.getInstance().getTimeInMillis()) {
                clearSession();
                return null;
            }
            return new OAuthSession(accessToken, expiresOnInMilliseconds);
        }
        return null;
    }

    public void execute(final Activity activity) {
        // A fresh configuration is built on every call from the current setter values, with a new
        // random UUID as the state.
        final OAuth2Configuration config = new OAuth2Configuration();
        config.setBaseURL(baseURL);
        config.setProvider(provider);
        config.setClientKey(clientKey);
        config.setClientKeySecret(clientKeySecret);
        config.setCallbackURL(this.callbackURL);
        config.setScope(this.scope);
        config.setState(UUID.randomUUID().toString());
        config.setVerifierKey(verifierKey);
        config.setTokenKey(tokenKey);
        config.setFirstNameKey(firstNameKey);
        config.setLastNameKey(lastNameKey);
        config.setEmailKey(emailKey);
        config.setIdentifierKey(identifierKey);

        // The service is rebuilt even when a stored session is reused, because get depends on it.
        this.service = getService(config);
        final OAuthSession session = getSession();
        if (session != null) {
            if (listener != null) {
                this.listener.onSuccess(session);
            }
        } else {
            final Intent intent = new Intent(activity, EROAuth2Activity.class);
            // OAuth2Configuration is Serializable, which lets it travel to the login activity as
            // an Intent extra.
            intent.putExtra("oauth2_configuration", config);

            activity.startActivityForResult(intent, REQUEST_CODE);

        }
    }

    /**
     * Outcomes on this request code: OK with a social_user extra saves that user's token and
     * reports the user. OK without it saves the oauth2_session token and reports the reread
     * session, or a failure if that session is absent or expired. Any other result reports
     * cancellation when canceled_by_user is set, otherwise a failure. A missing listener only
     * suppresses callbacks; the session is still saved.
     */
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        boolean isOurRequestCode = requestCode == REQUEST_CODE;
        if (isOurRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras().containsKey("social_user")) {
                    final ERSocialUser socialUser = (ERSocialUser) data.getExtras().getSerializable("social_user");
                    // Only the access token string is stored from the social user; its names and
                    // email go to the listener but are not persisted.
                    saveSession(new OAuth2AccessToken(socialUser.getToken()));
                    if (listener != null) {
                        this.listener.onSuccess(socialUser);
                    }
                } else {
                    saveSession((OAuth2AccessToken) data.getExtras().getSerializable("oauth2_session"));
                    // Rereading through getSession applies the expiry check, so a token saved with
                    // a 0 expiry is cleared again and reported as a failure.
                    final OAuthSession session = getSession();
                    if (listener != null) {
                        if (session != null) {
                            this.listener.onSuccess(session);

                        } else {
                            this.listener.onFail();
                        }
                    }
                }
            } else {
                if (listener != null) {
                    // data can be null when the activity finished without a result intent, so it
                    // is checked before the cancel flag is read.
                    if (data != null && data.getBooleanExtra("canceled_by_user", false)) {
                        this.listener.onCanceled();
                    } else {
                        this.listener.onFail();
                    }
                }
            }
        }
        return isOurRequestCode;
    }

    /**
     * Wipes the stored tokens by saving null, then removes every WebView cookie and flushes that
     * removal to storage, so the next web login starts without earlier cookies.
     */
    public void clearSession() {
        saveSession(null);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Rebuilds a bare access token from the stored session, or returns null when none is stored or
     * it has expired.
     */
    private OAuth2AccessToken getToken() {
        final OAuthSession session = getSession();
        if (session == null) {
            return null;
        }
        return new OAuth2AccessToken(session.getAccessToken());
    }

    /**
     * Runs on a new background thread, so both listener callbacks arrive off the main thread and
     * must post back to it before touching views. Without a stored token it reports onFail(null)
     * and sends nothing; exceptions also give onFail(null), while a non-successful response is
     * passed to onFail.
     */
    public void get(final String url, final RequestListener listener) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final OAuthRequest request = new OAuthRequest(Verb.GET, url);

                request.addHeader("x-li-format", "json");

                final OAuth2AccessToken token = getToken();
                if (token == null) {
                    if (listener != null) {
                        listener.onFail(null);
                    }
                    return;
                }
                // Signing attaches the stored access token to the request before it is sent.
                service.signRequest(token, request);

                try {
                    final Response response = service.execute(request);

                    if (listener != null) {
                        if (response != null && response.isSuccessful()) {
                            listener.onSuccess(response);
                        } else {
                            listener.onFail(response);
                        }
                    }
                } catch (final InterruptedException | ExecutionException | IOException e) {
                    if (listener != null) {
                        listener.onFail(null);
                    }
                }

            }
        }).start();
    }

    /**
     * Maps the configured provider class to a Scribe service. LinkedInApi20 and AppleApiForJW,
     * compared by identity, are the only recognized classes; any other provider yields null. The
     * API secret is set only when one was configured.
     */
    static OAuth20Service getService(final OAuth2Configuration config) {
        final ServiceBuilder serviceBuilder = new ServiceBuilder()
            .apiKey(config.getClientKey())
            .scope(config.getScope())
            .callback(config.getCallbackURL())
            .state(config.getState());

        if (config.getClientKeySecret() != null) {
            serviceBuilder.apiSecret(config.getClientKeySecret());
        }

        if (config.getProvider() == LinkedInApi20.class) {
            //noinspection unchecked
            return serviceBuilder.build(LinkedInApi20.instance());
        }

        if (config.getProvider() == AppleApiForJW.class) {
            //noinspection unchecked
            return serviceBuilder.build(AppleApiForJW.instance(config));
        }

        return null;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setClientKeySecret(String clientKeySecret) {
        this.clientKeySecret = clientKeySecret;
    }

    public void setEmailKey(String emailKey) {
        this.emailKey = emailKey;
    }

    public void setFirstNameKey(String firstNameKey) {
        this.firstNameKey = firstNameKey;
    }

    public void setIdentifierKey(String identifierKey) {
        this.identifierKey = identifierKey;
    }

    public void setLastNameKey(String lastNameKey) {
        this.lastNameKey = lastNameKey;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public void setProvider(Class<? extends DefaultApi20> provider) {
        this.provider = provider;
    }

    /**
     * Sets the OAuth scope that execute copies into the configuration and service builder.
     */
    public void setScolpe(final String s) {
        this.scope = s;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void setVerifierKey(String verifierKey) {
        this.verifierKey = verifierKey;
    }

    /**
     * Callbacks for execute and onActivityResult: the session overload serves stored or token
     * results, and the social-user overload serves a login activity that returns a user.
     */
    public interface Listener {
        void onSuccess(OAuthSession session);

        void onSuccess(ERSocialUser socialUser);

        void onFail();

        void onCanceled();
    }

    /**
     * Callbacks for get; onFail receives null when no request was sent or the request threw.
     */
    public interface RequestListener {
        void onSuccess(final Response response);

        void onFail(final Response response);
    }

}
