package com.bririno.socialnetworks;

import android.content.Context;

/**
 * Stand-in for Apple sign-in (see ERSocial).
 */
public abstract class ERAppleForJW extends ERSocial {

    public ERAppleForJW(final Context context, final String serviceId) {
    }
}
