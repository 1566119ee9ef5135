/*
 * Keeps only ClassInfo entries whose from field equals the given file.
 */
package me.quarevan.android.spi

import java.io.File
import java.util.function.Predicate

internal class FileMatchPredicate(private val file: File) : Predicate<ClassInfo> {
    override fun test(info: ClassInfo): Boolean = info.from == file
}
