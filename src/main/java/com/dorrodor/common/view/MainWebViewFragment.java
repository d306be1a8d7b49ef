/*
 * Hosts a WebView in a fragment whose concrete subclass supplies the address to load.
 * getContentView inflates the layout, turns on JavaScript and pinch zoom without on-screen
 * controls, and attaches the client from getWebViewClient. It then calls preLoadUrl and asks
 * getUrl for the address through a callback that loads it. A subclass calls reloadUrl on failure
 * to store the address and show the error view, whose reload button loads the address again and
 * hides the view. On view creation and on resume, the toolbar is adjusted when the SCActivity host
 * is in its split layout.
 */
package com.dorrodor.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.mobilepayment.MobilePaymentFragment;
import com.dorrodor.mobilepayment.MobilePaymentJavaScriptInterface;

public abstract class MainWebViewFragment extends MobilePaymentJavaScriptInterface {
    WebView webView;
    private View errorView;
    /**
     * Set only by reloadUrl, so until a failure is reported the reload button does nothing.
     */
    private String failedUrl = null;

    public String saveUrl = null;
    public MobilePaymentFragment.ResultOperationWebView resultWebView;

    @Override
    public View getContentView(LayoutInflater layoutInflater, ViewGroup container) {
        View v = layoutInflater.inflate(R.layout.webview_fragment, container, false);

        webView = v.findViewById(R.id.web_view);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(getWebViewClient());

        errorView = v.findViewById(R.id.error_view);

        Button reloadButton = v.findViewById(R.id.reload_button);
        reloadButton.setText(getLocalized(R.string.generic_reload));
        // The stored address is never cleared, so repeated taps keep reloading the same page.
        reloadButton.setOnClickListener((View view) -> {
            if(failedUrl != null){
                webView.loadUrl(failedUrl);
                errorView.setVisibility(View.GONE);
            }
        });
        SCTextView errorMessage = v.findViewById(R.id.error_message);
        errorMessage.setText(getLocalized(R.string.error_generic_message));

        // preLoadUrl runs before getUrl, so whatever it prepares is in place when the address is
        // requested. The page loads whenever the subclass invokes the callback, which need not
        // happen before this method returns.
        preLoadUrl();
        getUrl(url -> webView.loadUrl(url));

        return v;
    }

    public WebView getWebView(){
        return webView;
    }
    /**
     * The default null is passed straight to setWebViewClient; subclasses override this to supply
     * their own client.
     */
    public WebViewClient getWebViewClient(){
        return null;
    }

    public abstract void getUrl(GetUrlCallback callback);
    public abstract void preLoadUrl();

    public interface GetUrlCallback {
        void getUrl(String url);
    }

    protected void reloadUrl(String url) {
        failedUrl = url;
        errorView.setVisibility(View.VISIBLE);
    }

    public String buildLegalPageUrl(String legalPageName) {
        StringBuilder legalPageUrl = new StringBuilder("http");

        if(getSettings().getJWAPIUseHttps()) legalPageUrl.append("s");

        legalPageUrl
                .append("://").append(getSettings().getJWAPIBaseUrl())
                .append("/janus-world/v1/legalPages/").append(legalPageName);

        return legalPageUrl.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreToolbarForceSplittedActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreToolbarForceSplittedActivity();
    }

    /**
     * Both onViewCreated and onResume call this, so the title and menu button are restored for a
     * new view and for a returning one. The cast requires the host to be an SCActivity.
     */
    private void restoreToolbarForceSplittedActivity() {
        SCActivity activity = (SCActivity) getActivity();

        if (activity.loadContentViewSplittedActivity) {
            setTitle();

            activity.forceShowMenuButton = true;
            resetToolbarMenuIcon();
        }
    }

    /**
     * Swaps in the drawer menu button only when a back icon is currently shown.
     */
    private void resetToolbarMenuIcon() {
        SCActivity activity = (SCActivity) getActivity();
        if (activity.isBackIconSetted()) {
            activity.setDrawerMenuButton();
        }
    }

}
