package com.evlera.android.vinari.bilovice.data.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Holds nullValue until triggered; each trigger drops the previous subscription and posts every
 * value the obtainer emits for the parameter.
 */
open class ParametrizedTriggerLiveData<P, A>(
    nullValue: A? = null,
    private val obtainer: (P) -> Observable<A>
) : LiveData<A>() {

    private var disposable: Disposable? = null

    init {
        // A null nullValue leaves the LiveData unset, so observers see nothing until the first
        // emission.
        if (nullValue != null) value = nullValue
    }

    fun trigger(parameter: P) {
        // Disposing first stops an earlier, slower request from overwriting the newer one's
        // results.
        disposable?.dispose()
        // postValue accepts values from any thread. An error is only logged, ends this
        // subscription and keeps the last value.
        disposable = obtainer(parameter).subscribe({ postValue(it) }, { Timber.w(it) })
    }
}

/**
 * [ParametrizedTriggerLiveData] without a parameter.
 */
open class TriggerLiveData<A>(
    nullValue: A? = null,
    obtainer: () -> Observable<A>
) : ParametrizedTriggerLiveData<Unit, A>(nullValue, { obtainer() }) {

    fun trigger() = trigger(Unit)
}

/**
 * Triggers target with every non-null value of source and passes on what target emits.
 */
class DependentLiveData<P, A>(
    source: LiveData<P>,
    target: ParametrizedTriggerLiveData<P, A>
) : MediatorLiveData<A>() {

    init {
        // A null source value triggers nothing.
        addSource(source) { parameter -> parameter?.let { target.trigger(it) } }
        addSource(target) { value = it }
    }
}
