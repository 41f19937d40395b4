// Stand-in for VeinView (com.izikode.izilib.veinview): a VeinViewClient from a lambda.
package com.izikode.izilib.veinview

fun defaultClient(block: VeinViewClient.(VeinViewInjector, String) -> Unit): VeinViewClient = object : VeinViewClient() {
    override fun onReadyToInject(injector: VeinViewInjector, page: String) = block(injector, page)
}
