package me.quarevan.android.spi

import javassist.ClassPool
import javassist.Loader

// Class pool that hands out a javassist Loader backed by itself.
class LoaderClassPool(defaultClassPath: Boolean) : ClassPool(defaultClassPath) {
    /**
     * Each call creates a new Loader, so separately obtained loaders never share loaded classes.
     */
    override fun getClassLoader(): ClassLoader = Loader(this)
}
