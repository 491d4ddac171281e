/*
 * Displays a web page inside the app. onCreate reads a title and a URL from the Intent's "bundle"
 * extra, shows the title, and loads the URL into the WebView. The back view closes the screen
 * through AppManager.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.BaseActivity;
import com.lantavan.analysis.master.util.AppManager;

/**
 * Shows the page "url" of the extra bundle "bundle" under its "title".
 */
public class ShowWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web);
        // Callers must put a "bundle" extra on the Intent, because both the title and the url are
        // read from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ((TextView) findViewById(R.id.title)).setText(bundle.getString("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity(ShowWebActivity.this);
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
