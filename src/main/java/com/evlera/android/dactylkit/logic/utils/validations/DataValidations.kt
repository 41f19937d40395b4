package com.evlera.android.dactylkit.logic.utils.validations

// Runs all given validations and combines their results, optionally stopping at the first invalid one
class DataValidations(private vararg val validations: DataValidationLogic) {
    /**
     * Without stopping, every validation still runs validate, so all results are refreshed even
     * after a failure.
     */
    fun validate(stopOnInvalidData: Boolean = false): Boolean {
        var isValid = true;
        for (v in validations) {
            v.validate()
            isValid = isValid and v.isValid()

            if(stopOnInvalidData && !isValid)
                break
        }
        return isValid
    }
}
