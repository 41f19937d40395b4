/*
 * Base for validating one MutableLiveData value: subclasses supply validation, and validate stores
 * its result in a Boolean LiveData that isValid reads, returning false before the first run. The
 * constructor observes the value forever, so each later change can re-validate when autoValidate
 * is set and always notifies registered observers, such as a composite.
 */
package com.evlera.android.dactylkit.logic.utils.validations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class LiveDataSingleValidation<T> constructor(
    protected val validationProperty: MutableLiveData<T>,
    resultData: MutableLiveData<Boolean>? = null,
    autoValidate: Boolean = false
): LiveDataValidation() {

    private val resultProperty: MutableLiveData<Boolean> = resultData ?: MutableLiveData()
    private var isConstructed = false

    /**
     * data is null when the property has never been set.
     */
    protected abstract fun validation(data: T?): Boolean

    init {
        val observer = object: Observer<T> {
            // observeForever delivers the current value at once, during construction, before a
            // subclass's fields (regex, lengths) exist; that first value is not validated.
            override fun onChanged(t: T) {
                if(autoValidate && isConstructed)
                    validate()
                notifyObserver()
            }
        }
        // observeForever must be called on the main thread.
        validationProperty.observeForever(observer)
        isConstructed = true
    }

    override fun validate() {
        val data: T? = validationProperty.value
        resultProperty.value = validation(data)
    }
    override fun isValid(): Boolean {
        return resultProperty.value ?: false
    }
}
