package coil.extension

import coil.request.Parameters
import coil.request.RequestBuilder

/**
 * Internal key for the animated gif repeat count.
 */
private const val ANIMATED_GIF_REPEAT_COUNT = "coil#repeat_count"

/**
 * Set the number of times to loop an animated gif.
 *
 * @param repeatCount The repeat count; must be `-1` or greater.
 */
fun RequestBuilder<*>.repeatCount(repeatCount: Int) {
    // Values below -1 are rejected with IllegalArgumentException before anything is stored on the
    // builder.
    require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
    setParameter(ANIMATED_GIF_REPEAT_COUNT, repeatCount, repeatCount.toString())
}

fun Parameters.repeatCount(): Int? {
    // Yields null when no repeat count was set; the stored value is always an Int because only
    // repeatCount() writes this key.
    return value(ANIMATED_GIF_REPEAT_COUNT) as Int?
}
