package me.quarevan.android.spi

import kotlin.reflect.KClass

// Marks a provider of the given services.
annotation class ServiceProvider(vararg val value: KClass<*>)
