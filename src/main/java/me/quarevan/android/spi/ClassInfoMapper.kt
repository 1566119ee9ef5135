/*
 * Builds a ClassInfo from an annotation, with fixed source and output files.
 */
package me.quarevan.android.spi

import java.io.File

internal class ClassInfoMapper(
    private val file: File,
    private val outFile: File
) : (AnnotationInfo?) -> ClassInfo {
    override fun invoke(info: AnnotationInfo?): ClassInfo {
        // Null input throws NullPointerException here.
        return ClassInfo(info!!.className, file, outFile, info)
    }
}
