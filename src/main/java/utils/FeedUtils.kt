package utils

/**
 * safeLet returns null both when an argument is null and when the block itself returns null.
 */
object FeedUtils {

    /** Runs the block with both values when neither is null. */
    fun <A, B, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
