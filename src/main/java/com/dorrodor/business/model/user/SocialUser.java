/*
 * Wraps a social-network login result with the Provider it came from, copying the token, token
 * secret, email, names and identifier from the given ERSocialUser into this one. Provider
 * constants carry lowercase JSON names through Gson's SerializedName and convert to the SDK's
 * SNProvider.
 */
package com.dorrodor.business.model.user;

import com.bririno.socialnetworks.ERSocialUser;
import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.authentication.request.SNProvider;

import java.io.Serializable;

public class SocialUser extends ERSocialUser implements Serializable {

    public enum Provider {
        @SerializedName("facebook")
        FACEBOOK,
        @SerializedName("twitter")
        TWITTER,
        @SerializedName("linkedin")
        LINKEDIN,
        @SerializedName("apple")
        APPLE,
        @SerializedName("google")
        GOOGLE;

        /**
         * FACEBOOK is handled by the default branch, so any constant without its own case also
         * becomes SNProvider.FACEBOOK.
         */
        public SNProvider toJwSNProvider(){
            switch (this) {
                case TWITTER:
                    return SNProvider.TWITTER;
                case LINKEDIN:
                    return SNProvider.LINKEDIN;
                case APPLE:
                    return SNProvider.APPLE;
                case GOOGLE:
                    return SNProvider.GOOGLE;
                default:
                    return SNProvider.FACEBOOK;
            }
        }
    }

    private Provider provider;

    /**
     * Token, secret and email go through the super constructor; the other fields are copied with
     * setters afterwards.
     */
    public SocialUser(Provider provider, ERSocialUser socialNetworkUser) {
        super(socialNetworkUser.getToken(), socialNetworkUser.getTokenSecret(), socialNetworkUser.getEmail());
        this.provider = provider;
        setFirstName(socialNetworkUser.getFirstName());
        setLastName(socialNetworkUser.getLastName());
        setIdentifier(socialNetworkUser.getIdentifier());
    }

    public Provider getProvider() {
        return provider;
    }

}
