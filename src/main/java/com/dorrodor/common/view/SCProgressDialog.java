/*
 * A plain dialog whose only content is a spinner, with no title and a transparent window
 * background. showDialog and hideDialog may be called repeatedly.
 */
package com.dorrodor.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The progress dialog that SCActivity shows while a call runs: a spinner over the screen.
 */
public class SCProgressDialog extends Dialog {

    public SCProgressDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void hideDialog() {
        if (isShowing()) dismiss();
    }
}
