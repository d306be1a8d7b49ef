package com.bririno.socialnetworks;

import android.content.Context;

/**
 * Stand-in for Facebook sign-in (see ERSocial).
 */
public abstract class ERFacebook extends ERSocial {

    public ERFacebook(final Context context, final String appId, final String clientToken) {
    }

    public void initFramework() {
    }
}
