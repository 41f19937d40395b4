/*
 * Keeps a list of change observers and, when notifyObserver runs, calls each of them in the order
 * added; LiveDataCompositeValidation registers here to follow its children.
 */
package com.evlera.android.dactylkit.logic.utils.validations

abstract class LiveDataValidation: DataValidationLogic {
    private val dataChangeObservers = mutableListOf<ILiveDataValidationObserver>()

    fun addObserverToLiveData(observer: ILiveDataValidationObserver) {
        dataChangeObservers.add(observer)
    }

    protected fun notifyObserver() {
        dataChangeObservers.forEach {
            it.onChange()
        }
    }

    //CompositeValidation Observer
    fun interface ILiveDataValidationObserver {
        fun onChange()
    }
}
