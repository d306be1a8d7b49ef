package com.bririno.socialnetworks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the social sign-in service (Apple, Google, Facebook, LinkedIn): none of these
 * networks can be reached here, so a sign-in attempt ends with the listener's onError, as a
 * refused sign-in does.
 */
public abstract class ERSocial {

    private OnUserRetrievedListener listener;

    public void login(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError();
        });
    }

    public void logout() {
    }

    public void onResume(final Activity activity, final Intent intent) {
    }

    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        return false;
    }

    public void setOnUserRetrievedListener(final OnUserRetrievedListener listener) {
        this.listener = listener;
    }

    public interface OnUserRetrievedListener {
        void onSuccess(ERSocialUser user);

        void onError();

        void onCanceled();
    }
}
