/*
 * Two Robolectric shadows for PrintActivityTest, registered through @Config. PrintService replaces
 * PrintManager.print and keeps the last job name and adapter in static fields. PrintableWebView
 * extends the stock WebView shadow to hand out and remember a print adapter of its own, so a test
 * can compare the two by identity.
 */
package com.zalletor.app;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test shadows that stand in for the device's print service, which Robolectric lacks: a
 * WebView gives a print adapter of its own, with file access off as on current targets, and
 * PrintManager records the job that it is given.
 */
public class PrintServiceShadows {

    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static, so the values stay from one test to the next unless overwritten.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = printJobName;
            adapter = documentAdapter;
            // No job object is built; callers get null.
            return null;
        }
    }

    @Implements(WebView.class)
    public static class PrintableWebView extends ShadowWebView {
        PrintDocumentAdapter adapter;

        public PrintableWebView() {
            // File access starts off, so a test sees true only if the code under test turns it on.
            getSettings().setAllowFileAccess(false);
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // A new adapter with empty callbacks on each call, kept in adapter for the identity
            // check.
            adapter = new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                        CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
                }
            };
            return adapter;
        }
    }
}
