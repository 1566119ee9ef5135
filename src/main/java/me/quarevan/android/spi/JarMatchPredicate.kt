/*
 * Accepts a ClassInfo when its from file equals this predicate's file.
 */
package me.quarevan.android.spi

import java.io.File
import java.util.function.Predicate

internal class JarMatchPredicate(private val file: File) : Predicate<ClassInfo> {
    override fun test(info: ClassInfo): Boolean = info.from == file
}
