package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewContentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        
        WebView webview = (WebView) findViewById(R.id.webview);
        // Loads the bundled asset page from the app's assets folder.
        webview.loadUrl("file:///android_asset/index.html");
    }    
    
}
