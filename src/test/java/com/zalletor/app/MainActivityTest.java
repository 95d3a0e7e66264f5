/*
 * Robolectric tests for MainActivity. Each starts from an empty TabManager and a fresh activity,
 * opens the options dialog by clicking the floating icon, and clicks rows through the shadow
 * dialog. The checks read the WebView shadow's last load and reload count, the started intents and
 * the clipboard.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        // TabManager is a singleton that outlives each test, so history left by another test would
        // otherwise show up here.
        TabManager.getInstance().clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        webView = activity.findViewById(R.id.activity_main_webview);
    }

    @Test
    public void showsTheUrlItIsStartedWithAndTheMainPortalWithout() {
        // Setup started the activity without an extra, so the main portal was loaded.
        assertEquals("https://edusite.example/", shadowOf(webView).getLastLoadedUrl());

        Intent intent = new Intent().putExtra("url", "https://student.edusite.example/");
        MainActivity started = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView startedWebView = started.findViewById(R.id.activity_main_webview);
        assertEquals("https://student.edusite.example/", shadowOf(startedWebView).getLastLoadedUrl());
    }

    private AlertDialog openOptions() {
        // Each click builds a new dialog; the latest shown AlertDialog is the one just opened.
        activity.findViewById(R.id.floating_icon).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private View row(ListAdapter adapter, int position) {
        // A LinearLayout parent lets the adapter inflate its row with layout params, as in the
        // real list.
        return adapter.getView(position, null, new LinearLayout(activity));
    }

    @Test
    public void floatingIconOpensTheOptionsList() {
        ListAdapter adapter = openOptions().getListView().getAdapter();

        assertEquals(6, adapter.getCount());
        // Only the five action rows are compared here; the two string resources are expected to
        // read Activity History and Copy Link.
        String[] labels = {"Refresh", "Open in Browser", "Activity History", "Copy Link", "Go to Main"};
        for (int i = 0; i < labels.length; i++) {
            View row = row(adapter, i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.optionText)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.optionIcon).getVisibility());
        }
        View caption = row(adapter, 5);
        TextView captionText = caption.findViewById(R.id.optionText);
        assertEquals(activity.getString(R.string.amrit), captionText.getText().toString());
        assertEquals(View.GONE, caption.findViewById(R.id.optionIcon).getVisibility());
        // The caption wraps in full: no line limit, no ellipsis, centred.
        assertEquals(Integer.MAX_VALUE, captionText.getMaxLines());
        assertNull(captionText.getEllipsize());
        assertEquals(Gravity.CENTER, captionText.getGravity());
    }

    @Test
    public void eachOptionDoesWhatItSays() {
        // The clicks run in order against the same activity, so each check depends on the state
        // the previous one left.
        shadowOf(openOptions()).clickOnItem(0);
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        shadowOf(openOptions()).clickOnItem(1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // No other page has been loaded since setup, so the browser is handed the main portal URL.
        assertEquals("https://edusite.example/", browser.getDataString());

        // The shadow then reports this URL from getUrl, which the copy option puts on the
        // clipboard.
        webView.loadUrl("https://student.edusite.example/");
        shadowOf(openOptions()).clickOnItem(3);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://student.edusite.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(openOptions()).clickOnItem(4);
        assertEquals("https://edusite.example/", shadowOf(webView).getLastLoadedUrl());

        // Kept so the same dialog can be checked as closed after its caption is tapped.
        AlertDialog options = openOptions();
        shadowOf(options).clickOnItem(5);
        assertFalse(options.isShowing());
        // The caption starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void finishLoading(String url) {
        // Arms the shadow to run the client's page callbacks on the next loadUrl; idling the main
        // looper then runs anything those callbacks left pending, so onPageFinished adds the page
        // to TabManager.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityHistoryListsLoadedPagesAndLoadsATappedOne() {
        finishLoading("https://edusite.example/");
        finishLoading("https://student.edusite.example/");

        shadowOf(openOptions()).clickOnItem(2);
        Dialog history = ShadowDialog.getLatestDialog();
        LinearLayout tabs = history.findViewById(R.id.tabContainer);
        // Two loaded pages give two rows, in load order.
        assertEquals(2, tabs.getChildCount());
        assertEquals("https://edusite.example/", ((TextView) tabs.getChildAt(0).findViewById(R.id.tabUrl)).getText().toString());
        assertEquals("https://student.edusite.example/", ((TextView) tabs.getChildAt(1).findViewById(R.id.tabTitle)).getText().toString());

        // Tapping a row closes the history and loads that URL in the activity's WebView.
        tabs.getChildAt(0).performClick();
        assertFalse(history.isShowing());
        assertEquals("https://edusite.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
