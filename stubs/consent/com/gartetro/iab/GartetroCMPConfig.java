// Stand-in for the consent management SDK (see GartetroCMP): the site's consent settings.
package com.gartetro.iab;

public final class GartetroCMPConfig {

    boolean gdprEnabled;
    String siteId;
    String cookiePolicyId;
    boolean googleAds;
    String jsonContent;
    int cssResource;
    boolean applyStyles;
    boolean preventDismissWhenLoaded;

    private GartetroCMPConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final GartetroCMPConfig config = new GartetroCMPConfig();

        public Builder gdprEnabled(boolean gdprEnabled) {
            config.gdprEnabled = gdprEnabled;
            return this;
        }

        public Builder siteId(String siteId) {
            config.siteId = siteId;
            return this;
        }

        public Builder cookiePolicyId(String cookiePolicyId) {
            config.cookiePolicyId = cookiePolicyId;
            return this;
        }

        public Builder googleAds(boolean googleAds) {
            config.googleAds = googleAds;
            return this;
        }

        /** The policy's settings, as JSON. */
        public Builder jsonContent(String jsonContent) {
            config.jsonContent = jsonContent;
            return this;
        }

        /** A raw resource with the popup page's CSS, used when applyStyles is set. */
        public Builder cssResource(int cssResource) {
            config.cssResource = cssResource;
            return this;
        }

        public Builder applyStyles(boolean applyStyles) {
            config.applyStyles = applyStyles;
            return this;
        }

        /** Once the page has loaded, a tap outside it or back no longer closes the popup. */
        public Builder preventDismissWhenLoaded(boolean preventDismissWhenLoaded) {
            config.preventDismissWhenLoaded = preventDismissWhenLoaded;
            return this;
        }

        public GartetroCMPConfig build() {
            return config;
        }
    }
}
