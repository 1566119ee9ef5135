/*
 * Copies every input into OUT_DIR, registers each copy with one generator, and writes the
 * repository class into OUT_DIR after all inputs.
 */
package me.quarevan.android.spi

import java.io.File

// The start: OUT_DIR INPUT...
fun main(args: Array<String>) {
    val outDir = File(args[0])
    val inputs = args.drop(1).map(::File)
    with(ServiceRepositoryGenerator(inputs)) {
        inputs.forEach {
            val outFile = if (it.isDirectory) outDir else outDir.resolve(it.name)
            it.copyRecursively(outFile, true)
            add(it, outFile)
        }
        generate(outDir)
    }
}
