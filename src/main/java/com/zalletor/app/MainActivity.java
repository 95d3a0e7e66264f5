/*
 * Hosts the main WebView and an options menu opened from a floating icon. onCreate wires the
 * layout, then loads the start URL through the static showPage. DMViewActivity and
 * NewWebViewActivity reuse showPage with their own WebViews, so every finished page lands in
 * TabManager's single shared history, tagged with the screen's name. The options dialog acts on
 * the webView field set in onCreate.
 */
package com.zalletor.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * Shows a portal in its WebView: the URL of the string extra "url", as the widgets start it, or
 * the main portal, as the launcher starts it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Start page when no "url" extra is given, and the target of "Go to Main".
     */
    static final String MAIN_URL = "https://edusite.example/";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.activity_main_webview);
        new WebViewLinkLongPressHandler(this, webView);
        findViewById(R.id.floating_icon).setOnClickListener(v -> showOptions());

        // The launcher intent carries no extra, so url is null and MAIN_URL is loaded.
        String url = getIntent().getStringExtra("url");
        showPage(webView, url != null ? url : MAIN_URL, "MainActivity");
    }

    /** Shows url in webView and adds each page that finishes loading to TabManager's history. */
    @SuppressLint("SetJavaScriptEnabled")
    static void showPage(WebView webView, String url, String from) {
        // Each call replaces the WebView's client, so its history tag is the from of the latest
        // call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Runs for every page that finishes, reloads included; the title is whatever the
                // WebView shows at that moment.
                TabManager.getInstance().addTab(pageUrl, view.getTitle(), from);
            }
        });
        webView.loadUrl(url);
    }

    private void showOptions() {
        // The rows in this order; the last is a caption that only closes the list.
        OptionAdapter adapter = new OptionAdapter(this, Arrays.asList("Refresh", "Open in Browser",
                getString(R.string.activityHistoryTab), getString(R.string.copy_link), "Go to Main",
                getString(R.string.amrit)));
        // which is the row's position in the list above; the caption at 5 reaches default and does
        // nothing beyond the dialog closing.
        new AlertDialog.Builder(this).setAdapter(adapter, (dialog, which) -> {
            switch (which) {
                case 0:
                    webView.reload();
                    break;
                case 1:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl())));
                    break;
                case 2:
                    // The history dialog's callback loads the tapped entry in this activity's
                    // WebView.
                    TabManager.getInstance().showTabHistoryDialog(this, tab -> webView.loadUrl(tab.url));
                    break;
                case 3:
                    ClipboardManager clipboard = getSystemService(ClipboardManager.class);
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", webView.getUrl()));
                    break;
                case 4:
                    webView.loadUrl(MAIN_URL);
                    break;
                default:
                    break;
            }
        }).show();
    }
}
