package com.shared.core.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the terms page inside the dialog's WebView instead of opening a browser.
 */
public class TermsWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
