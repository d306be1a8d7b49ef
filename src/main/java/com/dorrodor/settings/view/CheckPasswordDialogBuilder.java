/*
 * Builds a password-confirmation dialog: a caller sets the title, the expected password and a
 * listener, then calls create and shows the returned dialog. The typed text is compared with the
 * stored password by plain string equality, both as the field's validation rule and when OK is
 * pressed. A mismatch keeps the dialog open and reports through the listener, a match closes it
 * and reports success, and Cancel reports cancellation.
 */
package com.dorrodor.settings.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndEditTextView;

public class CheckPasswordDialogBuilder {

    /**
     * Callbacks for the three outcomes; every call site checks the listener for null first, so
     * leaving it unset is allowed.
     */
    public interface Listener {
        void onInvalidPasswordEntered();
        void onPasswordVerified();
        void onCanceled();
    }

    private String title;
    private String password;
    private Listener listener;

    /**
     * The title is copied into the view once here, so setTitle must come before create; password
     * and listener are read from the fields at click time, so later setter calls still take
     * effect.
     */
    public Dialog create(Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        View rootView = activity.getLayoutInflater().inflate(R.layout.dialog_setup_server_password, null);
        TextView titleTextView = rootView.findViewById(R.id.title);
        titleTextView.setText(title);

        HeaderAndEditTextView passwordEditText = rootView.findViewById(R.id.edit_text);
        passwordEditText.setHeaderLabel(R.string.generic_password);
        passwordEditText.setPasswordTransformationMethod();
        passwordEditText.setValidationListener(new HeaderAndEditTextView.ValidationListener() {
            @Override
            public boolean isValid(String text) {
                // If no password was set, equals(null) is false and no text counts as valid.
                return text.equals(password);
            }

            @Override
            public void onShowValidationRules() {

            }
        });

        alertDialogBuilder.setView(rootView)
                .setPositiveButton(JWLocalizer.get(R.string.generic_ok, activity), null)
                .setNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // The positive button is wired after showing so a wrong password keeps the dialog open
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton needs the shown dialog, which is why this lookup sits inside onShow.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A wrong entry resets the field through setTextValue(null) before the
                        // listener hears of the failure.
                        if (!passwordEditText.getValue().equals(password)) {
                            passwordEditText.setTextValue(null);

                            if (listener != null) {
                                listener.onInvalidPasswordEntered();
                            }
                        } else {
                            if (listener != null) {
                                // Dismissal is requested before onPasswordVerified, so the
                                // callback runs after the dialog has started closing.
                                dialog.dismiss();
                                listener.onPasswordVerified();
                            }
                        }
                    }
                });
            }
        });

        return alertDialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
