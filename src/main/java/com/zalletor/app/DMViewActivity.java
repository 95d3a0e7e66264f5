/*
 * Loads the URL from its start intent into the dm_webview layout through MainActivity.showPage, so
 * its finished pages join TabManager's history tagged "DMViewActivity".
 */
package com.zalletor.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app viewer for links on the school's own domains, started with the string extra "url".
 */
public class DMViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_webview);
        MainActivity.showPage(findViewById(R.id.dm_webview), getIntent().getStringExtra("url"), "DMViewActivity");
    }
}
