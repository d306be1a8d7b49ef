// Stand-in for the video and chat SDK (see Webex): holds the guest's JSON Web Token, which the
// phone registers with.
package com.talsavex.androidsdk.auth;

public class JWTAuthenticator {

    private String jwt;

    public void authorize(String jwt) {
        this.jwt = jwt;
    }

    public void deauthorize() {
        jwt = null;
    }

    public boolean isAuthorized() {
        return jwt != null;
    }

    public String getToken() {
        return jwt;
    }
}
