/*
 * Shows a loading screen while asking the server to resend the verification email, then finishes
 * with a result. On success the result carries ResendEmailResult.OK under the enum's class name,
 * and failures go to the inherited onError handlers. The nested Manager launches this activity
 * with the resend request code and reads that extra back into the enum.
 */
package com.dorrodor.firstsetup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.common.exceptions.ResponseException;
import com.dorrodor.R;
import com.dorrodor.common.ActivityForResultRequestCode;
import com.dorrodor.common.view.SCLoadingActivity;
import com.dorrodor.utils.SCUtilsKt;

import kotlin.Unit;

public class ResendEmailLoadingActivity extends SCLoadingActivity {

    @Override
    protected boolean simulateLoading() {
        return false;
    }

    public static class Manager extends SCLoadingDialogFragmentManager<ResendEmailResult, Void> {

        public Manager(Activity activity) {
            super(activity, ResendEmailLoadingActivity.class, ActivityForResultRequestCode.RESEND_EMAIL);
        }

        @Override
        public ResendEmailResult parseDataForResult(@NonNull Intent data) {
            // The extra is stored as the enum's name string, so valueOf restores the constant; for
            // example "OK" gives ResendEmailResult.OK.
            return ResendEmailResult.valueOf(data.getExtras().getString(ResendEmailResult.class.getName()));
        }

        @Override
        public Void parseDataForError(Intent data) {
            // No error payload is parsed, so callers always get null here.
            return null;
        }
    }

    public enum ResendEmailResult {
        OK,
        EMAIL_ALREADY_VERIFIED
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingViewModel.setDescription(getLocalized(R.string.loader_sending_verifyEmail));

        SCUtilsKt.handleCall(JWServicesFactory.INSTANCE.getAuthenticationService().resendVerificationEmail(), emptyResponse -> {
            final Bundle extras = new Bundle();
            // The key is the enum class's full name, which is the same key parseDataForResult
            // reads.
            extras.putSerializable(ResendEmailResult.class.getName(), ResendEmailResult.OK.name());

            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(Activity.RESULT_OK, new Intent().putExtras(extras));
            finish();
            return Unit.INSTANCE;
        }, throwable -> {
            if (throwable instanceof ResponseException) {
                ResponseException e = (ResponseException) throwable;
                // Server errors pass on their own code and message. Any other failure uses the
                // onError overload that takes no arguments.
                onError(e.getJwErrorCode(), e.getJwErrorMessage());
            } else {
                onError();
            }
            return Unit.INSTANCE;
        }, null);
    }
}
