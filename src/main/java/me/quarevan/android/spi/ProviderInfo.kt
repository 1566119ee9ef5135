package me.quarevan.android.spi

// A provider's class name.
class ProviderInfo(val name: String)
