/*
 * Takes the PDF address and the title from the intent extras pdfImage and pdfName. It loads the
 * address into Google Docs' embedded viewer inside a WebView, with an Up arrow to leave.
 */
package com.brinefen.android;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the PDF at pdfImage in Google Docs' embedded viewer, as a WebView can't draw one itself.
 */
public class WebviewActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("pdfName"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url="
                + Uri.encode(getIntent().getStringExtra("pdfImage")));
    }
}
