/*
 * Robolectric tests for PrintActivity with the print shadows installed. start builds the activity
 * with a "content" extra. Each test then checks what reached the WebView shadow, the print
 * button's state, the toasts, and the job recorded by the PrintManager shadow.
 */
package com.zalletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintServiceShadows.PrintService.class, PrintServiceShadows.PrintableWebView.class})
public class PrintActivityTest {

    private PrintActivity start(String content) {
        Intent intent = new Intent().putExtra("content", content);
        return Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
    }

    @Test
    public void printsTheGivenHtmlOnceLoaded() {
        PrintActivity activity = start("<h1>Report</h1><p>Term 2</p>");
        WebView webView = activity.findViewById(R.id.printWebView);
        Button print = activity.findViewById(R.id.printButton);
        // Short content is handed to the WebView as data rather than through a file.
        assertEquals("<h1>Report</h1><p>Term 2</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // Printing stays off until the page reports that it has finished loading.
        assertFalse(print.isEnabled());

        // The test calls the installed client's onPageFinished directly, driving load completion
        // by hand.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertTrue(print.isEnabled());
        assertEquals("Content loaded, ready to print", ShadowToast.getTextOfLatestToast());

        print.performClick();
        assertEquals("PrintDocument", PrintServiceShadows.PrintService.jobName);
        // Shadow.extract gives the PrintableWebView shadow, whose adapter must be the very object
        // PrintManager received.
        PrintServiceShadows.PrintableWebView shadow = Shadow.extract(webView);
        assertNotNull(shadow.adapter);
        assertSame(shadow.adapter, PrintServiceShadows.PrintService.adapter);
    }

    @Test
    public void largeContentIsLoadedFromACacheFile() {
        // About 50000 characters of content takes the cache-file path rather than inline data.
        PrintActivity activity = start("<p>" + "x".repeat(50000) + "</p>");
        File file = new File(activity.getCacheDir(), "tempPrintContent.html");
        assertTrue(file.exists());
        WebView webView = activity.findViewById(R.id.printWebView);
        assertEquals("file://" + file.getAbsolutePath(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getAllowFileAccess());
    }

    @Test
    public void noContentFinishes() {
        assertTrue(start("").isFinishing());
        assertEquals("No content to print", ShadowToast.getTextOfLatestToast());
        // Starting with no extra at all also finishes.
        assertTrue(Robolectric.buildActivity(PrintActivity.class).setup().get().isFinishing());
    }
}
