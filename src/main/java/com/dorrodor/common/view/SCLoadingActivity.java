/*
 * Shows a full-screen wait state and then a success or error result for an operation run by a
 * subclass. A data-bound view model holds the headline, description and close-button visibility.
 * Subclasses call onSuccess or onError, or their click-listener variants, to hide the loader, tint
 * the result image and set the OK button's text and action. The default actions set RESULT_OK or
 * RESULT_CANCELED and finish. Callers launch the screen through SCLoadingDialogFragmentManager,
 * which starts it for a request code and routes the outcome to a listener after a subclass parses
 * the returned Intent.
 */
package com.dorrodor.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brivemex.sdk.api.common.ErrorCode;
import com.dorrodor.BR;
import com.dorrodor.R;
import com.dorrodor.common.ActivityForResultRequestCode;
import com.dorrodor.common.view.components.DoubleReColorImageView;
import com.dorrodor.common.view.listener.LoadingActionListener;
import com.dorrodor.databinding.LoadingActivityBinding;
import com.dorrodor.utils.SCColor;

public class SCLoadingActivity extends SCActivity implements LoadingActionListener {

    protected static final String EXTRA_ERROR_CODE = "errorCode";

    /**
     * Set by onError and read when OK is tapped, so onCloseAfterError receives the last code
     * reported.
     */
    private ErrorCode errorCode;

    protected SCLoadingActivityViewModel loadingViewModel;

    protected View loaderView;
    protected DoubleReColorImageView imageViewResult;
    protected Button buttonOk;
    protected Button buttonResend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingViewModel = new SCLoadingActivityViewModel(this);

        setContentView(R.layout.loading_activity);

        // The binding receives the view model, so message, description and close-button visibility
        // refresh through notifyPropertyChanged.
        LoadingActivityBinding loadingActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.loading_activity);
        loadingActivityBinding.setLoadingViewModel(loadingViewModel);

        // Looked up after the binding sets the content, so these views belong to the bound layout.
        loaderView = findViewById(R.id.loader_view);
        imageViewResult = findViewById(R.id.image_view_result);
        buttonOk = findViewById(R.id.button_ok);
        buttonResend = findViewById(R.id.button_resend);

        loadingViewModel.setMessage(getLocalized(R.string.generic_wait));

        // When a subclass returns true from simulateLoading, the activity reports RESULT_OK and
        // closes after 5000 ms without doing any work.
        if (simulateLoading()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 5000);
        }
    }

    /**
     * Launches a given SCLoadingActivity subclass for one fixed request code and turns its result
     * into typed success or error values. Inside this class, R and E are type parameters, not the
     * resource class.
     */
    public abstract static class SCLoadingDialogFragmentManager<R, E> {

        private SCLoadingActivityListener<R, E> listener;
        private ActivityForResultRequestCode requestCode;
        private Class<? extends SCLoadingActivity> clazz;
        private Activity parentActivity;

        public SCLoadingDialogFragmentManager(Activity parentActivity, Class<? extends SCLoadingActivity> clazz, ActivityForResultRequestCode defaultRequestCode) {
            this.parentActivity = parentActivity;
            this.clazz = clazz;
            this.requestCode = defaultRequestCode;
        }

        /**
         * Any given arguments are copied into the Intent as extras, and the result returns to the
         * parent activity's onActivityResult.
         */
        public void startForResult(Bundle argumentBundle) {
            Intent intent = new Intent(parentActivity, clazz);

            if (argumentBundle != null) {
                intent.putExtras(argumentBundle);
            }

            parentActivity.startActivityForResult(intent, requestCode.getRequestCode());
        }

        /**
         * The result is delivered to the fragment's onActivityResult, while parentActivity still
         * serves as the Intent's context.
         */
        public void startForResult(Fragment fragment, Bundle argumentBundle) {
            Intent intent = new Intent(parentActivity, clazz);

            if (argumentBundle != null) {
                intent.putExtras(argumentBundle);
            }

            fragment.startActivityForResult(intent, requestCode.getRequestCode());
        }

        public SCLoadingActivityListener<R, E> getListener() {
            return listener;
        }

        public void setListener(SCLoadingActivityListener<R, E> listener) {
            this.listener = listener;
        }

        /**
         * Returns true whenever the request code matches, even with no listener, so callers can
         * stop routing the result. RESULT_OK always goes through parseDataForResult, even with
         * null data. Example: onCloseAfterError sets RESULT_CANCELED without data, so the listener
         * gets onFailed(null).
         */
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == this.requestCode.getRequestCode()) {
                if (this.listener != null) {
                    if (resultCode == RESULT_OK) {
                        R r = parseDataForResult(data);
                        listener.onSuccess(r);
                    } else {
                        E e = null;
                        if (data != null) {
                            e = parseDataForError(data);
                        }
                        listener.onFailed(e);
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * Called only for non-OK results that carry non-null data.
         */
        public abstract E parseDataForError(Intent errorData);

        public abstract R parseDataForResult(Intent successData);
    }

    public interface SCLoadingActivityListener<R, E> {
        void onSuccess(R successData);

        void onFailed(E errorData);
    }

    /**
     * With the default getErrorMessage, no code and no text lead to the generic error description.
     */
    protected void onError() {
        onError(null, null);
    }
    protected void onError(ErrorCode errorCode, String genericForUser) {
        this.errorCode = errorCode;
        buttonOk.setText(getLocalized(R.string.generic_ok));
        buttonOk.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.GONE);
        setupImageResult(false);
        imageViewResult.setVisibility(View.VISIBLE);

        // Text priority: the subclass's getErrorMessage, then the built-in text for four known
        // codes, then genericForUser, then the generic error string. Example:
        // JW_EMAIL_ALREADY_USED with caller text X shows the already-used text, not X.
        String errorMessage = getErrorMessage(errorCode);
        if (TextUtils.isEmpty(errorMessage) && this.errorCode != null) {
            // Any other code leaves errorMessage empty, so the caller's text or the generic
            // message is used.
            switch (this.errorCode) {
                case JW_PROVIDER_NOT_MANAGED:
                    errorMessage = getLocalized(R.string.error_providerNotManaged_message);
                    break;
                case JW_PROVIDER_NOT_AUTHORIZED:
                    errorMessage = getLocalized(R.string.error_providerNotAuthorized_message);
                    break;
                case JW_EMAIL_ALREADY_USED:
                    errorMessage = getLocalized(R.string.user_settings_emails_addSecondary_message_error_alreadyUsed);
                    break;
                case JW_PHONE_NUMBER_ALREADY_USED:
                    errorMessage = getLocalized(R.string.error_phoneNumber_alreadyUsed);
                    break;
            }
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            genericForUser = errorMessage;
        }
        String description = TextUtils.isEmpty(genericForUser)
                ? getLocalized(R.string.error_generic_message)
                : genericForUser;

        loadingViewModel.setMessage(getLocalized(R.string.generic_error));
        loadingViewModel.setDescription(description);

        // Reads the field rather than the parameter, so the tap reports whatever code is stored at
        // that moment.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseAfterError(SCLoadingActivity.this.errorCode);
                finish();
            }
        });
    }

    /**
     * Shows the error layout without changing any text: message and description are set to their
     * own current values, which only re-notifies the bindings. The caller's listener replaces the
     * default action, so nothing sets a result or finishes unless that listener does.
     */
    protected void onErrorWithClickListener(View.OnClickListener listener) {
        buttonOk.setText(getLocalized(R.string.generic_ok));
        buttonOk.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.GONE);
        setupImageResult(false);
        imageViewResult.setVisibility(View.VISIBLE);
        loadingViewModel.setMessage(loadingViewModel.getMessage());
        loadingViewModel.setDescription(loadingViewModel.getDescription());
        buttonOk.setOnClickListener(listener);
    }

    /**
     * Tapping Continue sets RESULT_OK and finishes.
     */
    protected void onSuccess() {
        onSuccessWithClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseAfterSuccess();
                finish();
            }
        });
    }

    /**
     * Unlike onError, this leaves the description unchanged.
     */
    protected void onSuccessWithClickListener(View.OnClickListener listener) {
        buttonOk.setText(getLocalized(R.string.generic_continue));
        buttonOk.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.GONE);
        setupImageResult(true);
        imageViewResult.setVisibility(View.VISIBLE);
        loadingViewModel.setMessage(getLocalized(R.string.generic_success));
        buttonOk.setOnClickListener(listener);
    }

    /**
     * Black areas of the image take green on success or orange on error, and white areas take the
     * primary color. The drawable comes from getSuccessIcon or getErrorIcon, which subclasses can
     * override.
     */
    protected void setupImageResult(boolean success) {
        int color = (success ? SCColor.scGreen : SCColor.scOrange).get();
        imageViewResult.setBlackReplaceColor(color);

        imageViewResult.setWhiteReplaceColor(SCColor.scPrimary.get());

        imageViewResult.setBackgroundResource(success ? getSuccessIcon() : getErrorIcon());
    }

    /**
     * Ignores the code by default and only sets RESULT_CANCELED without data.
     */
    public void onCloseAfterError(ErrorCode errorCode) {
        setResult(RESULT_CANCELED);
    }

    public void onCloseAfterSuccess() {
        setResult(RESULT_OK);
    }

    public int getErrorIcon() {
        return R.drawable.sad_face;
    }

    /**
     * Returning null makes onError fall back to its built-in texts.
     */
    protected String getErrorMessage(ErrorCode errorCode) {
        return null;
    }

    public int getSuccessIcon() {
        return R.drawable.happy_face;
    }

    protected boolean simulateLoading() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Unless canBeCancelledByUser returns true, the back press is swallowed, so the screen
        // closes only through the OK button or finish.
        if (canBeCancelledByUser()) {
            super.onBackPressed();
        }
    }

    public boolean canBeCancelledByUser() {
        return false;
    }

    /**
     * Empty, so the close button does nothing, even when visible, unless a subclass overrides
     * this.
     */
    @Override
    public void onClosePressed() {
    }

    /**
     * An inner class, so each instance is tied to its activity. Each setter calls
     * notifyPropertyChanged with the generated BR id, so the bound layout refreshes.
     */
    public class SCLoadingActivityViewModel extends BaseObservable {
        private String message;
        public View.OnClickListener closeButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the listener passed at construction, which onCreate sets to the
                // activity itself.
                actionListener.onClosePressed();
            }
        };
        private boolean isCloseButtonVisible = false;
        private final LoadingActionListener actionListener;

        SCLoadingActivityViewModel(LoadingActionListener listener) {
            actionListener = listener;
        }

        public void setIsCloseButtonVisible(boolean value) {
            isCloseButtonVisible = value;
            notifyPropertyChanged(BR.closeButtonVisible);
        }

        public void setMessage(String value) {
            message = value;
            notifyPropertyChanged(BR.message);
        }

        private String description;

        public void setDescription(String value) {
            description = value;
            notifyPropertyChanged(BR.description);
        }

        @Bindable
        public String getDescription() {
            return description;
        }

        @Bindable
        public String getMessage() {
            return message;
        }

        @Bindable
        public boolean isCloseButtonVisible() {
            return isCloseButtonVisible;
        }
    }
}
