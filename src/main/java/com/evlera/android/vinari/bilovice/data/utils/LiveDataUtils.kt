/*
 * Helpers that derive LiveData from other LiveData. The combineLatestLiveData overloads hand a
 * tuple-building lambda to the private combineLatest, which reruns it on every source change.
 * debounce delays re-emission through a main-thread Handler, and getDistinct filters repeats.
 */
package com.evlera.android.vinari.bilovice.data.utils

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

data class Quintuple<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)

/**
 * Emits once every source holds a non-null value, then on every change of any source.
 */
private fun <R> combineLatest(vararg sources: LiveData<*>, combiner: () -> R?): LiveData<R> =
    MediatorLiveData<R>().apply {
        /**
         * Every change rebuilds the value from all current source values. For example, if a holds
         * 1 and b is still null, nothing is emitted until b gets a value, and then Pair(1, b) is
         * emitted.
         */
        sources.forEach { source -> addSource(source) { combiner()?.let { value = it } } }
    }

fun <A, B> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> =
    combineLatest(a, b) { Pair(a.value ?: return@combineLatest null, b.value ?: return@combineLatest null) }

fun <A, B, C, D> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>): LiveData<Quadruple<A, B, C, D>> =
    combineLatest(a, b, c, d) {
        // Each labelled return makes the lambda yield null, which combineLatest skips instead of
        // emitting.
        Quadruple(a.value ?: return@combineLatest null, b.value ?: return@combineLatest null,
            c.value ?: return@combineLatest null, d.value ?: return@combineLatest null)
    }

fun <A, B, C, D, E> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>): LiveData<Quintuple<A, B, C, D, E>> =
    combineLatest(a, b, c, d, e) {
        Quintuple(a.value ?: return@combineLatest null, b.value ?: return@combineLatest null,
            c.value ?: return@combineLatest null, d.value ?: return@combineLatest null, e.value ?: return@combineLatest null)
    }

/**
 * Re-emits the latest value of source once it has been quiet for millis, on the main thread.
 */
fun <T> debounce(source: LiveData<T>, millis: Long): LiveData<T> = MediatorLiveData<T>().apply {
    val handler = Handler(Looper.getMainLooper())
    val emit = Runnable { value = source.value }
    addSource(source) {
        // Each new value cancels the pending emission and schedules it again. With millis 300 and
        // values at 0, 100 and 250 ms, one emission happens at 550 ms, carrying whatever the
        // source holds then.
        handler.removeCallbacks(emit)
        handler.postDelayed(emit, millis)
    }
}

/**
 * Drops a value equal to the previous one.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> = Transformations.distinctUntilChanged(this)
