package com.evlera.android.vinari.bilovice.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    /**
     * Subscriptions added here are disposed when the view model is cleared.
     */
    protected val compositeDisposable = CompositeDisposable()

    val TIMBER_TAG = "${javaClass.simpleName}: %s"

    override fun onCleared() {
        // clear() disposes the subscriptions but, unlike dispose(), leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
