// Stand-in for VeinView (com.izikode.izilib.veinview): a WebView whose VeinViewClient is told when a page can be injected.
package com.izikode.izilib.veinview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VeinView extends WebView {

    public VeinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setVeinViewClient(VeinViewClient client) {
        client.setInjector(new VeinViewInjector(this));
        super.setWebViewClient(client);
    }
}
