/*
 * Receives calls from the payment page's JavaScript and forwards them to the Methods callbacks
 * installed by MobilePaymentFragment, parsing JSON payloads with Gson first. While methods is
 * null, page calls are ignored. It also turns a final ResultOperationWebView into an activity
 * result and passes log events to the business-model service's logPaymentEvent call.
 */
package com.dorrodor.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.brivemex.sdk.api.JWServicesFactory;
import com.dorrodor.common.view.SCDialogFragment;
import com.dorrodor.utils.SCUtilsKt;

import java.util.HashMap;

import kotlin.Unit;

public class MobilePaymentJavaScriptInterface extends SCDialogFragment {

    public Methods methods;

    @JavascriptInterface
    public void windowClose() {
        if (methods != null){
            methods.performClose();
        }
    }

    /**
     * Expects JSON such as {"result":"SUCCESS"}, mapped by enum name; an empty string is ignored.
     */
    @JavascriptInterface
    public void onPaymentCompleted(String result) {

        if (methods == null) return;

        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            WebViewResult webViewResult = gson.fromJson(result, WebViewResult.class);
            // For example, with SUCCESS saved, a later FAILURE or CANCELED is dropped. TIMEOUT,
            // SUCCESS again, or a payload that parses to null still replaces the saved value.
            if ((methods.getResult() != null)
                    && (methods.getResult() == MobilePaymentFragment.ResultOperationWebView.SUCCESS)
                    && webViewResult != null
                    && (webViewResult.getResult() == MobilePaymentFragment.ResultOperationWebView.CANCELED
                    || webViewResult.getResult() == MobilePaymentFragment.ResultOperationWebView.FAILURE)) {
                // a successful result is not overwritten by a later cancel or failure
            } else {
                methods.saveResult(webViewResult == null ? null : webViewResult.getResult());
            }
        }
    }

    @JavascriptInterface
    public void onModalIconVisibility(String enableBackButton) {

        if (methods == null) return;

        // Expects JSON such as {"showCloseIcon":false}. A missing field parses as false, and the
        // flag is passed to the fragment, which applies it to the back and up buttons.
        if (!TextUtils.isEmpty(enableBackButton)) {
            Gson gson = new Gson();
            WebViewModalIconVisibility iconVisibility = gson.fromJson(enableBackButton, WebViewModalIconVisibility.class);
            methods.changeBackButtonVisibility(iconVisibility == null ? null : iconVisibility.getShowCloseIcon());
        }
    }

    public void performClosePayment(MobilePaymentFragment.ResultOperationWebView resultWebView) {
        // Only SUCCESS counts as success; CANCELED, FAILURE, TIMEOUT and null all finish with
        // RESULT_CANCELED.
        onPaymentFinalized(resultWebView == MobilePaymentFragment.ResultOperationWebView.SUCCESS, resultWebView);
    }

    private void onPaymentFinalized(boolean success, MobilePaymentFragment.ResultOperationWebView resultWebView) {
        logEvent("onClosePayment", false);

        // The result intent copies the object id and payment type from the arguments, so
        // managePaymentResult can rebuild the type and give the id to its listener.
        Intent data = new Intent();
        data.putExtra(MobilePaymentActivity.KEY_OBJECT_ID, getArguments().getString(MobilePaymentActivity.KEY_OBJECT_ID));
        data.putExtra(MobilePaymentActivity.KEY_PAYMENT_TYPE, getArguments().getString(MobilePaymentActivity.KEY_PAYMENT_TYPE));
        data.putExtra(MobilePaymentActivity.KEY_RESULT_WEB_VIEW_FRAGMENT, resultWebView);

        FragmentActivity activity = getActivity();
        // With no attached activity the intent is built, but no result is set and nothing
        // finishes.
        if (activity == null) return;
        activity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    public void logEvent(String message, Boolean isError) {
        // Each event is tagged ERROR or INFO with source MOBILE. The response and failure handlers
        // both discard their argument, so the outcome of the log call is ignored.
        HashMap<String, String> body = new HashMap<>();
        body.put("type", isError ? "ERROR" : "INFO");
        body.put("source", "MOBILE");
        body.put("message", message);

        SCUtilsKt.handleCall(
                JWServicesFactory.AccessAutomation.INSTANCE.getBusinessModelService().logPaymentEvent(body),
                response -> Unit.INSTANCE,
                error -> Unit.INSTANCE,
                null
        );
    }

    /**
     * Gson targets for the two JSON payloads. Fields are filled by name, so the page's keys must
     * be result and showCloseIcon.
     */
    private class WebViewResult {
        private MobilePaymentFragment.ResultOperationWebView result;

        public MobilePaymentFragment.ResultOperationWebView getResult() {
            return result;
        }
    }

    private class WebViewModalIconVisibility {
        private boolean showCloseIcon;

        public boolean getShowCloseIcon() {
            return showCloseIcon;
        }
    }

    public interface Methods {
        void performClose();

        void saveResult(MobilePaymentFragment.ResultOperationWebView resultWebView);

        void saveUrlString(String saveUrl);

        MobilePaymentFragment.ResultOperationWebView getResult();

        void changeBackButtonVisibility(Boolean enable);

        WebView getWebView();
    }
}
