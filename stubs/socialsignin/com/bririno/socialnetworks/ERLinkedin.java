package com.bririno.socialnetworks;

import android.content.Context;

/**
 * Stand-in for LinkedIn sign-in (see ERSocial).
 */
public abstract class ERLinkedin extends ERSocial {

    public ERLinkedin(final Context context, final String clientId, final String clientSecret, final String redirectUrl) {
    }
}
