/*
 * validate computes a result that isValid then reports.
 */
package com.evlera.android.dactylkit.logic.utils.validations

interface DataValidationLogic {
    fun isValid(): Boolean
    fun validate()
}
