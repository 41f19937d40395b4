package com.evlera.android.vinari.bilovice.data.utils

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that runs activeAction when it gains its first active observer and inactiveAction
 * when it loses the last one.
 */
open class ActiveMutableLiveData<A>(
    private val activeAction: (() -> Unit)? = null,
    private val inactiveAction: (() -> Unit)? = null
) : MutableLiveData<A>() {

    /**
     * Either action may be null; that transition then only does what MutableLiveData does.
     */
    override fun onActive() {
        super.onActive()
        activeAction?.invoke()
    }

    override fun onInactive() {
        super.onInactive()
        inactiveAction?.invoke()
    }
}
