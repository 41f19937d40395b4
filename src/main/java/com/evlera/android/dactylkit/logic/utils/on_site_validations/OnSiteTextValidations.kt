/*
 * Groups ready-made OnSiteValidationLogic rules, each checking one nullable string and returning
 * false for null. The enclosing abstract class has only a private constructor, so it serves as a
 * namespace and the nested rules are created directly, for example OnSiteTextValidations.Email().
 * The regex-based rules share MatchesRegex, which passes its pattern to Pattern.matches, so the
 * whole input must match.
 */
package com.evlera.android.dactylkit.logic.utils.on_site_validations

import android.util.Patterns
import java.util.regex.Pattern

abstract class OnSiteTextValidations private constructor() {
    class NotEmpty: OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            // isBlank also rejects whitespace-only input, so "   " is invalid.
            return input != null &&
                !input.isBlank()
        }
    }
    /**
     * A null bound skips that side of the check; with (2, 5), "abc" passes and "a" fails.
     */
    class Length(private val minimalLength: Int?, private val maximumLength: Int?): OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            return input != null &&
                (minimalLength == null || input.length >= minimalLength) &&
                (maximumLength == null || input.length <= maximumLength)
        }
    }
    class Email: OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            return input != null &&
                Patterns.EMAIL_ADDRESS.matcher(input).matches()
        }
    }
    open class MatchesRegex(private val regex: String): OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            // Because the whole input must match, the Contains rules wrap their pattern in .* on
            // both sides.
            return input != null &&
                Pattern.matches(regex, input)
        }
    }
    class ContainsLetter: MatchesRegex(REGEX) {
        companion object {
            private const val REGEX: String = ".*\\p{L}.*"
        }
    }
    class IsValidFullName: MatchesRegex(REGEX) {
        companion object {
            /**
             * Needs at least two words, so "Ann Lee" passes and "Ann" fails; hyphens may follow a
             * word's first letter.
             */
            private const val REGEX: String = "^\\p{L}(\\p{L}*\\s\\p{L}[\\pL-]*)+\\p{L}$"
        }
    }
    class IsValidName: MatchesRegex(REGEX) {
        companion object {
            /**
             * Needs at least two letters with optional inner hyphens, so "Mary-Jane" passes and
             * "J" fails.
             */
            private const val REGEX: String = "^\\p{L}+[\\pL-]*\\p{L}$"
        }
    }
    class ContainsNumber: MatchesRegex(REGEX) {
        companion object {
            private const val REGEX: String = ".*[0-9].*"
        }
    }
    class ContainsSpecialCharacter: MatchesRegex(REGEX) {
        companion object {
            private const val REGEX: String = ".*[^\\p{L}\\p{N}\\s].*"
        }
    }
    class IsNumber: MatchesRegex(REGEX) {
        companion object {
            /**
             * Needs one or more digits only, so an empty string fails.
             */
            private const val REGEX: String = "^\\d+$"
        }
    }
}
