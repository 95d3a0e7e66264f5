/*
 * Robolectric tests drive MainActivity's WebView long-click listener by faking the hit-test result
 * a press would give, then check the dialog it shows and the activity its buttons start. Each test
 * gets a fresh activity from start. The helpers build on one another: longPress requires the press
 * to be handled and returns the newest dialog, and openAndLoad presses its positive button and
 * reports the URL the started viewer loaded.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewLinkLongPressHandlerTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        // setupActivity runs create, start and resume, so listeners installed in those callbacks
        // are in place before a test reads them.
        activity = Robolectric.setupActivity(MainActivity.class);
        webView = activity.findViewById(R.id.activity_main_webview);
    }

    /** What the device's WebView does on a long press: sets its hit-test result and calls its long-click listener. */
    private boolean longPressHandled(int type, String extra) {
        // The hit-test result must be set before the listener runs, because the listener reads it
        // to decide whether to act.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        // True means the listener consumed the press; false leaves it to the WebView's default
        // handling.
        return shadowOf(webView).getOnLongClickListener().onLongClick(webView);
    }

    private AlertDialog longPress(int type, String extra) {
        assertTrue(longPressHandled(type, extra));
        // Returns the most recently shown dialog, which is null when nothing was shown in the
        // test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String openAndLoad(AlertDialog dialog, Class<? extends Activity> viewer, int webViewId) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer.getName(), intent.getComponent().getClassName());
        // Building the viewer from the captured intent lets its setup read the link as on a
        // device, so the URL returned is what it really loaded.
        Activity started = Robolectric.buildActivity(viewer, intent).setup().get();
        return shadowOf((WebView) started.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void textLinkOnOwnDomainOpensInDmView() {
        String link = "https://student.edusite.example/results";
        AlertDialog dialog = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, link);
        assertEquals("Link Options", shadowOf(dialog).getTitle().toString());
        // The message is the source label, a blank line, then "Link :" with the URL on its own
        // line.
        assertEquals("Source : Text Link\n\nLink :\n" + link,
                ((TextView) shadowOf(dialog).getView()).getText().toString());

        assertEquals(link, openAndLoad(dialog, DMViewActivity.class, R.id.dm_webview));
    }

    @Test
    public void imageElsewhereOpensInNewWebView() {
        String image = "https://cdn.other.example/a.png";
        AlertDialog dialog = longPress(WebView.HitTestResult.IMAGE_TYPE, image);
        assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString()
                .startsWith("Source : Image Link"));

        assertEquals(image, openAndLoad(dialog, NewWebViewActivity.class, R.id.new_webview));
    }

    @Test
    public void cancelStartsNothing() {
        AlertDialog dialog = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://edusite.example/a");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity gives null when nothing was started, so this shows cancel
        // launched no viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void plainTextAndLinksWithoutUrlAreLeftToTheWebView() {
        assertFalse(longPressHandled(WebView.HitTestResult.UNKNOWN_TYPE, "text"));
        // An anchor without a URL is declined too, so the dialog never appears with an empty link.
        assertFalse(longPressHandled(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
