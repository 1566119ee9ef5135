package me.quarevan.android.spi

import java.io.File

// A provider, its input and output.
data class ClassInfo(val className: String, val from: File, val outFile: File, val annotationInfo: AnnotationInfo)
