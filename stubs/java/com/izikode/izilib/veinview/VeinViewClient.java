// Stand-in for VeinView (com.izikode.izilib.veinview): calls onReadyToInject when a page has finished loading.
package com.izikode.izilib.veinview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class VeinViewClient extends WebViewClient {
    private VeinViewInjector injector;

    public VeinViewInjector getInjector() { return injector; }
    public void setInjector(VeinViewInjector injector) { this.injector = injector; }

    public abstract void onReadyToInject(VeinViewInjector injector, String page);

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (injector != null) onReadyToInject(injector, url);
    }
}
