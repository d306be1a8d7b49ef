/*
 * Runs the payment page inside a WebView and bridges it to native code. getContentView wires a
 * Methods implementation into the JavaScript interface and exposes it to the page as the global
 * object android. Page scripts can then report results, save a URL, toggle the back button and ask
 * to close, and each state change is posted to the UI thread. The WebViewClient shows the progress
 * dialog when a page starts and hides it when the page finishes or on most errors.
 */
package com.dorrodor.mobilepayment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.common.view.MainWebViewFragment;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.common.view.SCDialogFragment;

import timber.log.Timber;

public class MobilePaymentFragment extends MainWebViewFragment {


    /**
     * Read by the activity's onBackPressed; the page changes it through
     * changeBackButtonVisibility.
     */
    public Boolean enableBackButton = true;
    MobilePaymentJavaScriptInterface mobilePaymentJavaScriptInterface = new MobilePaymentJavaScriptInterface();

    @Override
    public SCDialogFragment.Mode getMode() {
        return SCDialogFragment.Mode.NORMAL;
    }

    @Override
    public String getTitle() {
        String title = "";
        // The activity stores the type as its enum name, so the argument read here is that String.
        // It is compared with CREDIT_CARD's name to pick the card-registration title.
        if (getArguments().getSerializable(MobilePaymentActivity.KEY_PAYMENT_TYPE).toString().equals(OpenWith.Type.CREDIT_CARD.toString())) {
            title = JWLocalizer.get(R.string.common_label_BUSINESS_creditCardPopupAdd_title, getActivity(), new Object[0]);
        } else {
            title = JWLocalizer.get(R.string.businessModel_mobilePayment_title, getActivity(), new Object[0]);
        }
        return title;
    }

    @Override
    public void onStart() {
        super.onStart();
        setTitle();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        super.getContentView(inflater, container);

        View v = super.getContentView(inflater, container);

        // WebView calls @JavascriptInterface methods on a background thread, so the setters below
        // move to the UI thread before touching fragment state; getResult reads the field
        // directly.
        mobilePaymentJavaScriptInterface.methods = new MobilePaymentJavaScriptInterface.Methods() {
            @Override
            public void performClose() {
                runOnUiThread(() -> performClosePayment(resultWebView));
            }

            @Override
            public void saveResult(ResultOperationWebView resultWebView) {
                runOnUiThread(() -> {
                    MobilePaymentFragment.this.resultWebView = resultWebView;
                });
            }

            @Override
            public void saveUrlString(String saveUrl) {
                runOnUiThread(() -> {
                    MobilePaymentFragment.this.saveUrl = saveUrl;
                });
            }

            @Override
            public ResultOperationWebView getResult() {
                return resultWebView;
            }

            @Override
            public void changeBackButtonVisibility(Boolean enable) {
                runOnUiThread(() -> {
                    enableBackButton = enable;

                    // When the fragment is detached or its host is not an SCActivity, only the
                    // stored flag changes; otherwise the up arrow is shown or hidden to match.
                    if (getActivity() == null || !(getActivity() instanceof SCActivity)) return;
                    SCActivity mActivity = (SCActivity) getActivity();

                    if (mActivity.getSupportActionBar() != null) {
                        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
                        mActivity.getSupportActionBar().setHomeButtonEnabled(enable);
                    }
                });
            }

            @Override
            public WebView getWebView() {
                return MobilePaymentFragment.super.getWebView();
            }
        };
        getWebView().addJavascriptInterface(mobilePaymentJavaScriptInterface, "android");

        // The dialog is shown before the first page starts loading; onPageFinished or an error
        // hides it.
        if (getActivity() != null && getActivity() instanceof SCActivity) {
            ((SCActivity) getActivity()).showProgressDialog();
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the callbacks turns later page calls into no-ops, because each interface method
        // checks for null first.
        mobilePaymentJavaScriptInterface.methods = null;
    }

    @Override
    public void preLoadUrl() {
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Timber.d("shouldOverrideUrlLoading() called with: view = [" + view + "], request = [" + request + "]");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() != null && getActivity() instanceof SCActivity) {
                    ((SCActivity) getActivity()).hideProgressDialog();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (getActivity() != null && getActivity() instanceof SCActivity) {
                    ((SCActivity) getActivity()).showProgressDialog();
                }
                super.onPageStarted(view, url, favicon);
            }

            // This overload always loads the URL in the same WebView and reports it as handled, so
            // navigation that reaches it stays inside the payment view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                logEvent(error.getDescription().toString(), true);
                // Every error is first logged as an ERROR event. An empty response on the main
                // frame is retried by reloading the failing URL, and the progress dialog stays up;
                // any other error hides the dialog.
                if (request.isForMainFrame() && error.getDescription().toString().compareTo("net::ERR_EMPTY_RESPONSE") == 0) {
                    String failedUrl = String.valueOf(request.getUrl());
                    view.loadUrl(failedUrl);
                } else {
                    if (getActivity() != null && getActivity() instanceof SCActivity) {
                        ((SCActivity) getActivity()).hideProgressDialog();
                    }
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (getActivity() != null && getActivity() instanceof SCActivity) {
                    ((SCActivity) getActivity()).hideProgressDialog();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
    }

    @Override
    public void getUrl(GetUrlCallback callback) {
        // A URL saved by the page through saveUrlString takes precedence over the payment URL from
        // the arguments, so a later load resumes at the saved address.
        if (saveUrl == null) {
            callback.getUrl(getArguments().getString(MobilePaymentActivity.KEY_PAYMENT_URL));
        } else {
            callback.getUrl(saveUrl);
        }
    }

    /**
     * Outcome reported by the page. The JavaScript interface keeps a saved SUCCESS from being
     * replaced by a later CANCELED or FAILURE, but TIMEOUT still overwrites it.
     */
    public enum ResultOperationWebView {
        CANCELED,
        FAILURE,
        SUCCESS,
        TIMEOUT
    }
}
