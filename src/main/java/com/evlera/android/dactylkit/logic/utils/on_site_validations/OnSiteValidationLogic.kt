/*
 * Contract for one check of a nullable string, where true means valid.
 */
package com.evlera.android.dactylkit.logic.utils.on_site_validations

interface OnSiteValidationLogic {
    fun isValid(input: String?): Boolean
}
