/*
 * Registers itself, in its constructor, as the long-press listener of a WebView. A long press on a
 * text link or an image shows a dialog with the link and Open and Cancel buttons. Open sends
 * edusite.example, edusite-in.example and their subdomains to DMViewActivity, and every other link
 * to NewWebViewActivity. In both cases the URL goes in the "url" extra.
 */
package com.zalletor.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class WebViewLinkLongPressHandler implements View.OnLongClickListener {

    private final Context context;
    private final WebView webView;

    public WebViewLinkLongPressHandler(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;

        // Attach long click listener
        this.webView.setOnLongClickListener(this);
        this.webView.setHapticFeedbackEnabled(true);
    }

    @Override
    public boolean onLongClick(View v) {

        // The hit test describes the element under the last touch; its extra holds the URL.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null)
            return false;

        String extra = result.getExtra();
        int type = result.getType();

        // Returning false here and in the default case lets the WebView's own long-press handling
        // run.
        if (TextUtils.isEmpty(extra))
            return false;

        String sourceDetails;

        switch (type) {
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                sourceDetails = "Text Link";
                break;

            case WebView.HitTestResult.IMAGE_TYPE:
            // Both image hit types are labelled "Image Link". Any other type, such as phone or
            // email, falls to the default case.
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                sourceDetails = "Image Link";
                break;

            default:
                return false;
        }

        showLinkDialog(extra, sourceDetails);
        return true;
    }

    private void showLinkDialog(String url, String source) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);

        TextView info = new TextView(context);
        info.setText(
                "Source : " + source + "\n\n" +
                        "Link :\n" + url);

        info.setTextIsSelectable(true);
        // Padding values are raw pixels, so the spacing varies with screen density.
        info.setPadding(40, 30, 40, 10);

        builder.setTitle("Link Options");
        builder.setView(info);

        builder.setPositiveButton("Open", (dialog, which) -> {

            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            // Own domains open in the in-app viewer, everything else in the generic one
            boolean isZalletor = host != null
                    && (host.equals("edusite.example") || host.endsWith(".edusite.example")
                            || host.equals("edusite-in.example") || host.endsWith(".edusite-in.example"));

            if (isZalletor) {
                Intent dmIntent = new Intent(
                        context,
                        DMViewActivity.class);
                dmIntent.putExtra("url", url);
                context.startActivity(dmIntent);

            } else {
                Intent otherWebIntent = new Intent(
                        context,
                        NewWebViewActivity.class);
                otherWebIntent.putExtra("url", url);
                context.startActivity(otherWebIntent);
            }
        });
        builder.setNegativeButton("Cancel", null);

        builder.show();
    }
}
