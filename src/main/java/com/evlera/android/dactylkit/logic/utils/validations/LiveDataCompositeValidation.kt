/*
 * Combines child LiveDataValidation results with OR or AND and stores the outcome in a Boolean
 * LiveData, which the caller may supply. It registers itself as an observer of every child. A
 * change in any child can then re-run the combination when autoValidate is set, and the change is
 * passed on to this object's own observers, which lets composites nest.
 */
package com.evlera.android.dactylkit.logic.utils.validations

import androidx.lifecycle.MutableLiveData

class LiveDataCompositeValidation constructor(
    private val validations: Array<LiveDataValidation>,
    private val operator: Int = OPERATOR_OR,
    resultData: MutableLiveData<Boolean>? = null,
    autoValidate: Boolean = false
): LiveDataValidation() {
    companion object {
        const val OPERATOR_OR = 1
        const val OPERATOR_AND = 2
    }

    private val resultProperty: MutableLiveData<Boolean> = resultData ?: MutableLiveData()

    //Child validation Observer
    private val liveDataObserver = object : ILiveDataValidationObserver {
        override fun onChange() {
            if(autoValidate)
                validate()
            notifyObserver()
        }
    }

    init {
        validations.forEach {
            it.addObserverToLiveData(liveDataObserver)
        }
    }

    override fun validate() {
        // OR starts from false, otherwise the result could never become false
        var isValid = operator != OPERATOR_OR
        validations.forEach {
            it.validate()
            when(operator) {
                // Every child is validated before its result is combined; for child results false
                // and true, OR gives true and AND gives false.
                OPERATOR_OR -> { isValid = isValid or it.isValid() }
                OPERATOR_AND -> { isValid = isValid and it.isValid() }
            }
        }
        // This uses setValue, so validate must run on the main thread.
        resultProperty.value = isValid
    }

    override fun isValid(): Boolean {
        // Returns false until validate has run at least once.
        return resultProperty.value ?: false
    }
}
