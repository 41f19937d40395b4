package coil.extension

import coil.decode.GifDecoder
import coil.request.Parameters
import coil.request.RequestBuilder

/**
 * Set the number of times to loop an animated gif.
 *
 * @param repeatCount The repeat count; must be `-1` or greater.
 */
fun RequestBuilder<*>.repeatCount(repeatCount: Int) {
    // Values below -1 are rejected with IllegalArgumentException before anything is stored on the
    // builder.
    require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
    setParameter(GifDecoder.REPEAT_COUNT_KEY, repeatCount, repeatCount.toString())
}

fun Parameters.repeatCount(): Int? {
    // Yields null when no repeat count was set; the stored value is always an Int because only
    // repeatCount() writes this key.
    return value(GifDecoder.REPEAT_COUNT_KEY) as Int?
}
