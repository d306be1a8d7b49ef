package com.bririno.socialnetworks.oauth2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the OAuth 2 sign-in page of a social network, which can't be reached here: it
 * closes at once, as a sign-in that didn't complete.
 */
public class EROAuth2Activity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
