/*
 * Shows HTML passed in the "content" extra in a WebView and sends the rendered page to the system
 * print service. A missing or empty extra shows a toast and closes the activity at once. onCreate
 * starts loading the content, then attaches a WebViewClient whose onPageFinished enables the print
 * button. The button starts disabled, so triggerPrint can only run once a page has finished
 * loading.
 */
package com.zalletor.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PrintActivity extends AppCompatActivity {

    /**
     * This WebView holds the rendered document; triggerPrint builds its print adapter from it.
     */
    private WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        String htmlContent = getIntent().getStringExtra("content");

        if (htmlContent == null || htmlContent.isEmpty()) {
            Toast.makeText(this, "No content to print", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        webView = findViewById(R.id.printWebView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Load content - handle large content by using file storage if needed
        loadContentIntoWebView(htmlContent);

        Button printButton = findViewById(R.id.printButton);
        printButton.setOnClickListener(v -> triggerPrint());

        // The button should only be enabled after content is loaded
        printButton.setEnabled(false);
        
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Enable print button only after content is loaded
                printButton.setEnabled(true);
                Toast.makeText(PrintActivity.this, "Content loaded, ready to print", Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void loadContentIntoWebView(String htmlContent) {
        try {
            // Content over 50000 characters is written to tempPrintContent.html in the cache
            // directory and loaded by file URL. Every large job overwrites that same file. Shorter
            // content is loaded straight from the string, with a null base URL.
            if (htmlContent.length() > 50000) { // If content is very large
                // For very large content, save to a temporary file
                File tempFile = new File(getCacheDir(), "tempPrintContent.html");
                try (FileWriter writer = new FileWriter(tempFile)) {
                    writer.write(htmlContent);
                }
                // File access is off by default on current targets, which would load an error page
                webView.getSettings().setAllowFileAccess(true);
                webView.loadUrl("file://" + tempFile.getAbsolutePath());
            } else {
                // For smaller content, load directly
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            }
        } catch (IOException e) {
            // If writing the file fails, the activity finishes. onCreate still goes on to wire the
            // button and client after this returns.
            Toast.makeText(this, "Error loading content", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            finish();
        }
    }

    private void triggerPrint() {
        try {
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            String jobName = "PrintDocument";

            // The adapter reads whatever the WebView has rendered at that moment. The empty
            // builder sets no page size, margins or color mode.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Document");
            PrintAttributes.Builder builder = new PrintAttributes.Builder();

            printManager.print(jobName, printAdapter, builder.build());
        } catch (Exception e) {
            Toast.makeText(this, "Print operation failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
