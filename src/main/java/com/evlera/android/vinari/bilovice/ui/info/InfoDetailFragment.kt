/*
 * Shows one info entry, chosen by the navigation argument id, as a title and HTML content in a
 * VeinView. initView wires the back arrow and a client on the web view; bindViewModel then
 * observes the entry for the view's lifecycle and fills the views. Links tapped in the content are
 * handed to other apps by a nested WebViewClient instead of being loaded in place.
 */
package com.evlera.android.vinari.bilovice.ui.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.izikode.izilib.veinview.VeinView
import com.izikode.izilib.veinview.defaultClient

class InfoDetailFragment: BaseFragment<InfoViewModel>() {

    override val vmClassToken: Class<InfoViewModel> = InfoViewModel::class.java
    override val layoutId: Int = R.layout.fragment_info_detail

    private val args: InfoDetailFragmentArgs by navArgs()

    override fun initView() {
        requireView().run {
            findViewById<ImageView>(R.id.fakeBackLeft).setOnClickListener {
                it.findNavController().navigateUp()
            }

            findViewById<VeinView>(R.id.webView).setVeinViewClient(defaultClient { injector, page ->

            })
        }
    }

    override fun bindViewModel() {
        // Emissions without a reference are ignored, so earlier content stays on screen.
        viewModel.getSpecific(args.id).observe(viewLifecycleOwner, Observer { info ->
            if(info.reference == null) return@Observer

            requireView().findViewById<TextView>(R.id.titleView).text = info.reference.title
            requireView().findViewById<VeinView>(R.id.webView).run {
                loadData(info.reference.content, "text/html", "UTF-8")
                // Installed on every emission, so link taps in the freshly loaded content go
                // through LoadOutsideWebClient.
                setWebViewClient(LoadOutsideWebClient())
            }
        })
    }

    private class LoadOutsideWebClient: WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let {
                val intent = Intent(Intent.ACTION_VIEW, it)
                try {
                    // Opens the URL with an ACTION_VIEW intent; when no app can handle it, the
                    // exception is swallowed and the tap does nothing.
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {}
            }
            // Always true, so the WebView itself never loads the requested URL, even when the
            // request or its url is null or no app handles it.
            return true
        }
    }
}
