/*
 * Hosts the mobile payment web flow. Callers launch it through startForResult with an OpenWith,
 * which writes the payment URL, object id, type and credit-card flag into the intent extras, and
 * onCreate passes those extras as arguments to a MobilePaymentFragment. The settings'
 * payment-ongoing flag is set while the activity exists and cleared in onDestroy. Up and back both
 * end in the fragment's performClosePayment, and managePaymentResult decodes the returned intent
 * for the caller's listener.
 */
package com.dorrodor.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;

import com.dorrodor.R;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.common.view.SCGenericFragment;

public class MobilePaymentActivity extends SCActivity {

    public static final String KEY_PAYMENT_URL = "paymentUrl";
    public static final String KEY_PAYMENT_TYPE = "paymentType";
    public static final String KEY_OBJECT_ID = "objectId";
    public static final String KEY_RESULT_WEB_VIEW_FRAGMENT = "resultWebViewFragment";
    public static final String KEY_CREDIT_CARD_REGISTER = "creditCardRegister";
    /**
     * Created in onCreate and used by the up and back handlers, which rely on onCreate having run.
     */
    private MobilePaymentFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.first_setup_activity);

        fragment = new MobilePaymentFragment();
        fragment.setArguments(getIntent().getExtras());

        pushFragment(fragment, R.id.frame_container);
        // Set after the fragment is pushed; onDestroy clears it, so the flag spans the activity's
        // lifetime.
        getSettings().setPaymentOngoing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getSettings().setPaymentOngoing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // If the page has not reported a result yet, leaving through up counts as CANCELED.
            if (fragment.resultWebView == null) {
                fragment.resultWebView = MobilePaymentFragment.ResultOperationWebView.CANCELED;
            }

            // With more than one back-stack entry, up only pops the top fragment and the payment
            // stays open; with one entry it closes the payment with the saved result.
            if (fragment.getActivity() != null && fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                popLastFragment();
            } else {
                fragment.performClosePayment(fragment.resultWebView);
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // While the page has hidden its close icon, back does nothing.
        if (!fragment.enableBackButton) return;

        if (fragment.resultWebView == null) {
            fragment.resultWebView = MobilePaymentFragment.ResultOperationWebView.CANCELED;
        }
        fragment.performClosePayment(fragment.resultWebView);
    }


    public static void startForResult(
            SCGenericFragment fromFragment,
            OpenWith openWith,
            Class<? extends SCActivity> parentActivity,
            ActivityResultLauncher<Intent> startForResult) {
        startForResult(fromFragment, openWith, false, parentActivity, startForResult);
    }

    public static void startForResult(
            SCGenericFragment fromFragment,
            OpenWith openWith,
            boolean isCreditCardToRegister,
            Class<? extends SCActivity> parentActivity,
            ActivityResultLauncher<Intent> startForResult) {
        // A fragment that is no longer attached has no activity, so nothing is launched.
        if (fromFragment.getActivity() != null) {
            startForResult(fromFragment.getActivity(), openWith, isCreditCardToRegister, parentActivity, startForResult);
        }
    }

    public static void startForResult(
            Activity activity,
            OpenWith openWith,
            boolean isCreditCardToRegister,
            Class<? extends SCActivity> parentActivity,
            ActivityResultLauncher<Intent> startForResult) {
        Intent intent = new Intent(activity, MobilePaymentActivity.class);
        setExtraToIntent(openWith, parentActivity, isCreditCardToRegister, intent);
        startForResult.launch(intent);
    }

    private static void setExtraToIntent(
            OpenWith openWith,
            Class<? extends SCActivity> parentActivity,
            boolean isCreditCardToRegister,
            Intent intent) {
        // The parent class is stored by name. objectId may be null when the OpenWith was built
        // without a PaymentUrlDTO. The type is stored as its enum name so managePaymentResult can
        // restore it with valueOf.
        intent.putExtra("parentActivityClass", parentActivity.getName());
        intent.putExtra(KEY_PAYMENT_URL, openWith.getPaymentUrl());
        intent.putExtra(KEY_OBJECT_ID, openWith.getObjectId());
        intent.putExtra(KEY_CREDIT_CARD_REGISTER, isCreditCardToRegister);
        intent.putExtra(KEY_PAYMENT_TYPE, openWith.getType().name());
    }

    public interface OnMobilePaymentEventListener {
        void onMobilePaymentCompleted(String objectId, OpenWith.Type paymentType);

        void onMobilePaymentFailed(
                String objectId,
                OpenWith.Type type,
                MobilePaymentFragment.ResultOperationWebView resultWebView);
    }

    public static void managePaymentResult(
            boolean isCreditCardToRegister,
            Intent data,
            OnMobilePaymentEventListener listener) {
        if (listener != null) {
            // Null data or a missing type gives a null payment type, and then the listener is not
            // called. A type string that is not an OpenWith.Type name makes valueOf throw
            // IllegalArgumentException.
            String type = data == null ? null : data.getStringExtra(KEY_PAYMENT_TYPE);
            OpenWith.Type paymentType = TextUtils.isEmpty(type) ?
                    null : OpenWith.Type.valueOf(type);

            if (paymentType != null) {
                // When registering a card, any decoded type reports completion. Otherwise the
                // listener gets onMobilePaymentFailed with the object id and, when the extra holds
                // one, the saved ResultOperationWebView.
                if (isCreditCardToRegister) {
                    listener.onMobilePaymentCompleted(data.getStringExtra(KEY_OBJECT_ID), paymentType);
                } else {
                    if (data.getSerializableExtra(KEY_RESULT_WEB_VIEW_FRAGMENT) instanceof MobilePaymentFragment.ResultOperationWebView) {
                        listener.onMobilePaymentFailed(data.getStringExtra(KEY_OBJECT_ID), paymentType,
                                (MobilePaymentFragment.ResultOperationWebView) data.getSerializableExtra(KEY_RESULT_WEB_VIEW_FRAGMENT));
                    } else {
                        listener.onMobilePaymentFailed(data.getStringExtra(KEY_OBJECT_ID), paymentType, null);
                    }

                }
            }
        }
    }

}
