/*
 * Passes only non-null annotation records, so later steps can assume non-null.
 */
package me.quarevan.android.spi

internal object NonNullAnnotationFilter : (AnnotationInfo?) -> Boolean {
    override fun invoke(info: AnnotationInfo?): Boolean = info != null
}
