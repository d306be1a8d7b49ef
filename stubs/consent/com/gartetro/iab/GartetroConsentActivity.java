// Stand-in for the consent management SDK (see GartetroCMP): the consent popup. Its page lists the
// purposes with a switch each and the accept, reject and save buttons; the page script
// (res/raw/gartetro_javascript) hands the choice back through the "gartetro" bridge.
package com.gartetro.iab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetro.iab.sdk.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class GartetroConsentActivity extends Activity {

    private static final String[] PURPOSES = {"Strictly necessary", "Basic interactions", "Experience enhancement",
            "Measurement", "Targeting and advertising"};

    private WebView webView;
    private View progress;
    private View reload;
    private boolean loaded;

    /** What the page script calls. */
    public class Bridge {

        @JavascriptInterface
        public void onPageReady() {
            runOnUiThread(() -> {
                loaded = true;
                progress.setVisibility(View.GONE);
            });
        }

        @JavascriptInterface
        public void onConsentGiven(String choice) {
            Map<Integer, Boolean> purposes = new Gson().fromJson(choice, new TypeToken<Map<Integer, Boolean>>() {}.getType());
            runOnUiThread(() -> {
                GartetroCMP.consentGiven(purposes);
                finish();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gartetro_cmp_activity_consent);
        webView = findViewById(R.id_2.gartetro_webview);
        progress = findViewById(R.id_2.gartetro_progress);
        reload = findViewById(R.id_2.gartetro_reload);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "gartetro");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
                reload.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progress.setVisibility(View.GONE);
                reload.setVisibility(View.VISIBLE);
            }
        });
        reload.setOnClickListener(v -> load());
        View.OnClickListener outside = v -> dismiss();
        findViewById(R.id_2.top_blank_view).setOnClickListener(outside);
        findViewById(R.id_2.bottom_blank_view).setOnClickListener(outside);
        load();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void dismiss() {
        if (!(loaded && GartetroCMP.getConfig().preventDismissWhenLoaded)) {
            finish();
        }
    }

    private void load() {
        loaded = false;
        GartetroCMPConfig config = GartetroCMP.getConfig();
        JsonObject page = new JsonObject();
        page.addProperty("title", "Your privacy choices");
        page.addProperty("acceptLabel", "Accept all");
        page.addProperty("rejectLabel", "Reject");
        page.addProperty("saveLabel", "Save");
        JsonArray purposes = new JsonArray();
        for (int i = 0; i < PURPOSES.length; i++) {
            JsonObject purpose = new JsonObject();
            purpose.addProperty("id", i + 1);
            purpose.addProperty("name", PURPOSES[i]);
            purpose.addProperty("enabled", GartetroCMP.isPurposeEnabled(i + 1));
            purposes.add(purpose);
        }
        page.add("purposes", purposes);
        String css = config.applyStyles ? raw(config.cssResource) : "";
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>" + css + "</style></head>"
                + "<body><script>" + raw(R.raw.gartetro_javascript) + "</script>"
                + "<script>gartetroShow(" + page + ");</script></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private String raw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
