/*
 * Loads the URL from its start intent into the new_webview layout through MainActivity.showPage,
 * tagging its history entries "NewWebViewActivity".
 */
package com.zalletor.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Viewer for links to other sites and for images, started with the string extra "url".
 */
public class NewWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        MainActivity.showPage(findViewById(R.id.new_webview), getIntent().getStringExtra("url"), "NewWebViewActivity");
    }
}
