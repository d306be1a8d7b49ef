package com.bririno.socialnetworks;

import android.content.Context;

/**
 * Stand-in for Google sign-in (see ERSocial).
 */
public abstract class ERGoogle extends ERSocial {

    public ERGoogle(final Context context, final String clientId) {
    }
}
