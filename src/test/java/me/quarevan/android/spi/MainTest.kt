/*
 * Runs main with the test-classes folder given twice, then loads the written ServiceRepository and
 * checks REPOSITORY against the two annotated classes below.
 */
package me.quarevan.android.spi

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.net.URLClassLoader

// Runs main on the test's own classes, given twice.
class MainTest {
    @ServiceProvider(Runnable::class, Cloneable::class) class Both

    @ServiceProvider(Runnable::class) object Single

    @Test
    fun writesRepository() {
        main(arrayOf("target/out", "target/test-classes", "target/test-classes"))
        val repository = URLClassLoader(arrayOf(File("target/out/").toURI().toURL()), javaClass.classLoader)
            .loadClass("me.quarevan.android.spi.ServiceRepository").getField("REPOSITORY").get(null) as Map<*, *>
        // Single is an object, so its expected entry is the instance itself, while Both appears as
        // its class.
        val expected = mapOf(Runnable::class.java to listOf(Both::class.java, Single), Cloneable::class.java to listOf(Both::class.java))
        assertEquals(expected, repository.mapValues { (it.value as List<*>).sortedBy { "$it" } })
    }
}
