/*
 * Defines reusable text checks for form input, each wrapping one String predicate in
 * LiveDataSingleValidation, which receives the watched MutableLiveData, an optional result
 * MutableLiveData and an autoValidate flag. Every check overrides validation(data) and returns
 * false for null. The regex checks share MatchesRegex, which uses Pattern.matches, so the whole
 * string must match the pattern rather than merely contain a match. This is why each Contains
 * pattern wraps its character class in .* on both sides.
 */
package com.evlera.android.dactylkit.logic.utils.validations

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern

/**
 * Acts only as a namespace: the nested classes extend LiveDataSingleValidation, not
 * TextValidations, so a when over TextValidations subtypes covers none of them.
 */
sealed class TextValidations {

    open class MatchesRegex(
        private val regex: String,
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : LiveDataSingleValidation<String>(validationProperty, resultProperty, autoValidate) {

        /**
         * Null never matches; otherwise Pattern.matches compiles the pattern again on every call.
         */
        override fun validation(data: String?): Boolean = data != null && Pattern.matches(regex, data)
    }
    class NotEmpty(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : LiveDataSingleValidation<String>(validationProperty, resultProperty, autoValidate) {

        /**
         * isNotBlank rejects whitespace-only input, so "   " fails while " a " passes.
         */
        override fun validation(data: String?): Boolean = data != null && data.isNotBlank()
    }

    class Email(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : LiveDataSingleValidation<String>(validationProperty, resultProperty, autoValidate) {

        override fun validation(data: String?): Boolean =
            data != null && (Patterns.EMAIL_ADDRESS.matcher(data).matches())
    }

    class ContainsLetter(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : MatchesRegex(REGEX, validationProperty, resultProperty, autoValidate) {
        companion object {
            private const val REGEX = ".*[A-Za-z].*"
        }
    }

    class ContainsNumber(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : MatchesRegex(REGEX, validationProperty, resultProperty, autoValidate) {
        companion object {
            private const val REGEX = ".*[0-9].*"
        }
    }

    class ContainsSpecialCharacter(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : MatchesRegex(REGEX, validationProperty, resultProperty, autoValidate) {
        companion object {
            /**
             * Any character outside ASCII letters and digits counts, including spaces and accented
             * letters, so "ab c" and "é" both pass.
             */
            private const val REGEX = ".*[^a-zA-Z0-9].*"
        }
    }

    class IsNumber(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : MatchesRegex(REGEX, validationProperty, resultProperty, autoValidate) {
        companion object {
            /**
             * Needs at least one digit and nothing else, so "", "-5" and "1.5" all fail.
             */
            private const val REGEX = "^\\d+$"
        }
    }

    class IsValidFullName(
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : MatchesRegex(REGEX, validationProperty, resultProperty, autoValidate) {
        companion object {
            /**
             * The name must start and end with a letter and contain at least one whitespace, and
             * hyphens may appear only after a whitespace and a letter. "Ann Lee-Smith" passes, but
             * "Ann B" fails because the last word needs two letters. "Mary-Jane Lee" also fails
             * because the first word cannot hold a hyphen.
             */
            private const val REGEX = "^\\p{L}(\\p{L}*\\s\\p{L}[\\pL-]*)+\\p{L}$"
        }
    }

    class Length(
        private val minimalLength: Int,
        private val maximumLength: Int = -1,
        validationProperty: MutableLiveData<String>,
        resultProperty: MutableLiveData<Boolean>? = null,
        autoValidate: Boolean = false
    ) : LiveDataSingleValidation<String>(validationProperty, resultProperty, autoValidate) {

        /**
         * Both bounds are inclusive and -1 disables the upper one, so Length(3, 5) accepts "abc"
         * and "abcde" but not "ab" or "abcdef". Any other negative maximum makes every string
         * fail. Leaving maximumLength at its default needs named arguments for the parameters
         * after it.
         */
        override fun validation(data: String?): Boolean = data != null && data.length >= minimalLength && (maximumLength == -1 || data.length <= maximumLength)
    }
}
