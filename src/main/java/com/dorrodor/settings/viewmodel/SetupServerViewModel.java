/*
 * Edits the SDK server configuration on a setup screen. The constructor snapshots the stored
 * region, environment, country config, WebSocket URL, API base URL and HTTPS flag into final
 * fields, and copies each into a matching mutable "new" field. Radio-button listeners and text
 * callbacks write only the "new" fields and notify data binding, so the bindable getters re-read
 * them. Whether Continue is enabled depends on comparing the new values with the snapshot. The
 * continue listener writes the new values back to settings, clears the localized strings and then
 * hands control to the action listener.
 */
package com.dorrodor.settings.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.Bindable;

import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.sdk.api.JWSdkEnvironment;
import com.dorrodor.BR;
import com.dorrodor.R;
import com.dorrodor.common.viewmodel.SCViewModel;
import com.dorrodor.settings.listener.SetupServerActionListener;
import com.dorrodor.utils.AccessPointCommandGroupsTree;
import com.dorrodor.utils.AccessPointParameterGroupsTree;

import java.util.Objects;

import okhttp3.HttpUrl;

/**
 * The action listener type is what receives onContinuePressed once the pending values have been
 * saved.
 */
public class SetupServerViewModel extends SCViewModel<SetupServerActionListener> {

    /**
     * Values as stored when the screen opened; these finals are the baseline for
     * someChangesFromOriginalFields and for deciding whether the trees are reset.
     */
    private final JWSdkEnvironment.Environment environment;
    /**
     * Pending choice edited by the radio listener; it starts equal to environment.
     */
    private JWSdkEnvironment.Environment newEnvironment;
    private final JWSdkEnvironment.Region region;
    private JWSdkEnvironment.Region newRegion;
    /**
     * The stored value is public, while the pending copy is exposed through getCountryConfigValue.
     */
    public final String countryConfig;
    private String newCountryConfig;
    public final String webSocket;
    private String newWebSocket;
    public final String server;
    private String newServer;
    private final boolean useHttps;
    /**
     * Public and mutable, unlike the other pending values; sslSwitchListenerListener does not set
     * it and only refreshes the continue button.
     */
    public boolean newUseHttps;

    /**
     * Each text callback stores the raw text and re-evaluates the continue button, because that
     * state depends on every pending field.
     */
    public void onWebSocketURLChanged(String websocketURL) {
        newWebSocket = websocketURL;
        notifyPropertyChanged(BR.continueButtonEnabled);
    }

    public void onAPIBaseURLChanged(String apiBaseUrl) {
        newServer = apiBaseUrl;
        notifyPropertyChanged(BR.continueButtonEnabled);
    }

    public void onCountryConfigChanged(String countryConfig) {
        newCountryConfig = countryConfig;
        notifyPropertyChanged(BR.continueButtonEnabled);
    }

    public SetupServerViewModel(Context context, SetupServerActionListener actionListener) {
        super(context, actionListener);

        // Each stored value is read once and copied into its pending twin, so at first no field
        // differs and someChangesFromOriginalFields is false.
        environment = getSettings().getJWEnvironment();
        newEnvironment = environment;
        region = getSettings().getJWRegion();
        newRegion = region;
        countryConfig = getSettings().getJWForcedCountryConfig();
        newCountryConfig = countryConfig;
        // A null stored URL becomes "", so a later empty entry compares equal to it instead of
        // counting as a change.
        webSocket = getSettings().getJWWebSocketUrl() == null ? "" : getSettings().getJWWebSocketUrl();
        newWebSocket = webSocket;
        server = getSettings().getJWAPIBaseUrl();
        newServer = server;
        useHttps = getSettings().getJWAPIUseHttps();
        newUseHttps = useHttps;

        // Refresh every selection getter so the radio buttons reflect the loaded region and
        // environment.
        notifyPropertyChanged(BR.regionEUSelected);
        notifyPropertyChanged(BR.regionUSSelected);
        notifyPropertyChanged(BR.regionOceaniaSelected);
        notifyPropertyChanged(BR.preprodSelected);
        notifyPropertyChanged(BR.testFieldSelected);
        notifyPropertyChanged(BR.prodSelected);
        notifyPropertyChanged(BR.customSelected);
        notifyPropertyChanged(BR.sandboxSelected);
        notifyPropertyChanged(BR.devSelected);
    }

    /**
     * Switch region
     */
    public View.OnClickListener onRadioGroupRegionClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast requires the listener to be attached to RadioButtons; an unchecked click or
            // an id outside the cases leaves newRegion unchanged.
            boolean checked = ((RadioButton) v).isChecked();

            switch (v.getId()) {
                case R.id.radio_eu:
                    if (checked) {
                        newRegion = JWSdkEnvironment.Region.EU;
                    }
                    break;
                case R.id.radio_us:
                    if (checked) {
                        newRegion = JWSdkEnvironment.Region.US;
                    }
                    break;

                case R.id.radio_oc:
                    if (checked) {
                        newRegion = JWSdkEnvironment.Region.OCEANIA;
                    }
                    break;
            }
            // This runs after any click, even one that keeps the same region. The forced country
            // config is cleared and the bound field is told to re-read it. If the stored config
            // was non-empty, this alone makes someChangesFromOriginalFields true.
            newCountryConfig = "";
            notifyPropertyChanged(BR.regionEUSelected);
            notifyPropertyChanged(BR.regionUSSelected);
            notifyPropertyChanged(BR.regionOceaniaSelected);
            notifyPropertyChanged(BR.countryConfigValue);
            notifyPropertyChanged(BR.continueButtonEnabled);
        }
    };


    /**
     * Switch environment
     */
    public View.OnClickListener onRadioGroupClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean checked = ((RadioButton) v).isChecked();

            switch (v.getId()) {
                case R.id.radio_prod:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.PROD;
                    }
                    break;
                case R.id.radio_test_field:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.BETA;
                    }
                    break;
                case R.id.radio_sandbox:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.SANDBOX;
                    }
                    break;
                case R.id.radio_preprod:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.PREPROD;
                    }
                    break;
                case R.id.radio_dev:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.DEV;
                    }
                    break;
                case R.id.radio_custom:
                    if (checked) {
                        newEnvironment = JWSdkEnvironment.Environment.CUSTOM;
                    }
                    break;
            }
            // All six selection getters are refreshed because checking one button changes the
            // result of the others; unlike the region group, the country config is left alone.
            notifyPropertyChanged(BR.preprodSelected);
            notifyPropertyChanged(BR.prodSelected);
            notifyPropertyChanged(BR.testFieldSelected);
            notifyPropertyChanged(BR.customSelected);
            notifyPropertyChanged(BR.sandboxSelected);
            notifyPropertyChanged(BR.devSelected);
            notifyPropertyChanged(BR.continueButtonEnabled);
        }
    };


    /**
     * Click continue
     */
    public View.OnClickListener continueListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reset the trees when the region or the environment changed
            if ((newRegion != region) ||(newEnvironment != environment)) {
                // Compared by identity, as everywhere in this class; changing only the URLs, HTTPS
                // or the country config keeps the cached trees.
                AccessPointParameterGroupsTree.INSTANCE.resetTree();
                AccessPointCommandGroupsTree.INSTANCE.resetTree();
            }

            // softReset runs first, so whatever it resets cannot overwrite the values written
            // right after it.
            getSettings().softReset(context);
            getSettings().setJWRegion(newRegion);
            getSettings().setJWEnvironment(newEnvironment);
            getSettings().setJWForcedCountryConfig(newCountryConfig);
            getSettings().setJWWebSocketUrl(newWebSocket);
            getSettings().setJWAPIBaseUrl(newServer);
            getSettings().setJWAPIUseHttps(newUseHttps);
            getSettings().setLocalizedStrings(null); // Reset localized strings

            // The in-memory localizer is cleared too, matching the null written to settings just
            // above.
            JWLocalizer.getInstance().clear();
            // Notified last, only after every setting has been written.
            actionListener.onContinuePressed();
        }
    };

    public View.OnClickListener sslSwitchListenerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This only re-evaluates the button; the HTTPS choice itself lives in newUseHttps.
            notifyPropertyChanged(BR.continueButtonEnabled);
        }
    };

    /**
     * BINDINGS
     */
    @Bindable
    public boolean isRegionEUSelected() {
        // Each selection getter compares the pending value, not the stored one, so the radios
        // follow unsaved edits.
        return newRegion == JWSdkEnvironment.Region.EU;
    }
    @Bindable
    public boolean isRegionUSSelected() {
        return newRegion == JWSdkEnvironment.Region.US;
    }
    @Bindable
    public boolean isRegionOceaniaSelected() {
        return newRegion == JWSdkEnvironment.Region.OCEANIA;
    }
    @Bindable
    public boolean isProdSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.PROD;
    }
    @Bindable
    public boolean isTestFieldSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.BETA;
    }
    @Bindable
    public boolean isSandboxSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.SANDBOX;
    }
    @Bindable
    public boolean isPreprodSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.PREPROD;
    }
    @Bindable
    public boolean isDevSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.DEV;
    }
    @Bindable
    public boolean isCustomSelected() {
        return newEnvironment == JWSdkEnvironment.Environment.CUSTOM;
    }
    /**
     * Titles are localized through JWLocalizer with the view model's context.
     */
    public String getTitle() {
        return JWLocalizer.get(R.string.setupJWServer_title, context);
    }
    public String getTitleEnvironment() {
        return JWLocalizer.get(R.string.setupJWServer_title_environment, context);
    }
    /**
     * Option labels come from the SDK constants' names, not from localized resources.
     */
    public String getProdString() {
        return JWSdkEnvironment.Environment.PROD.getName();
    }
    public String getTestFieldString() {
        return JWSdkEnvironment.Environment.BETA.getName();
    }
    public String getSandboxString() {
        return JWSdkEnvironment.Environment.SANDBOX.getName();
    }
    public String getPreprodString() {
        return JWSdkEnvironment.Environment.PREPROD.getName();
    }
    public String getCustomString() {
        return JWSdkEnvironment.Environment.CUSTOM.getName();
    }
    public String getDevString() { return JWSdkEnvironment.Environment.DEV.getName(); }
    public String getRegionEUString() {
        return JWSdkEnvironment.Region.EU.getName();
    }
    public String getRegionUSString() {
        return JWSdkEnvironment.Region.US.getName();
    }
    public String getRegionOceaniaString() {
        return JWSdkEnvironment.Region.OCEANIA.getName();
    }
    public String getUseHttpsText() {
        return JWLocalizer.get(R.string.setupJWServer_useHttps, context);
    }
    @Bindable
    public boolean isContinueButtonEnabled() {
        return (!TextUtils.isEmpty(newServer)
                && HttpUrl.parse("http://" + newServer) != null
                && someChangesFromOriginalFields())
                || !isCustomSelected();
    }

    private boolean someChangesFromOriginalFields() {
        // Any single difference counts. The HTTPS booleans are boxed for Objects.equals, which
        // then compares their values.
        return region != newRegion
                || environment != newEnvironment
                || !Objects.equals(newWebSocket, webSocket)
                || !Objects.equals(newServer, server)
                || !Objects.equals(newUseHttps, useHttps)
                || !Objects.equals(newCountryConfig, countryConfig);
    }

    /**
     * Pending country config; it becomes "" after any region click.
     */
    @Bindable
    public String getCountryConfigValue() {
        return newCountryConfig;
    }
}
