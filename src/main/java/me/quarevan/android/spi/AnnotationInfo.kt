package me.quarevan.android.spi

// What a class's @ServiceProvider says.
class AnnotationInfo(val className: String, val services: List<String>, val isObject: Boolean)
