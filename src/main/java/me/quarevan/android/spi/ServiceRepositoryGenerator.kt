/*
 * Finds @ServiceProvider classes through a Javassist class pool and compiles a ServiceRepository
 * class from them. add records one ClassInfo per annotated class in a folder or jar; generate, run
 * after all adds, groups providers by service and builds a static initializer that fills
 * REPOSITORY.
 */
package me.quarevan.android.spi

import javassist.ClassClassPath
import javassist.CtField
import java.io.File
import java.util.TreeMap
import java.util.jar.JarFile

// Reads providers from class folders and jars and writes ServiceRepository.
class ServiceRepositoryGenerator(inputs: List<File>) {
    private val pool = LoaderClassPool(false).apply {
        appendClassPath(ClassClassPath(Any::class.java))
        inputs.forEach { appendClassPath(it.path) }
    }
    private val classInfos = ArrayList<ClassInfo>()

    fun add(input: File, outFile: File) {
        // Folders return here, so any other input is read as a jar. A class file maps below
        // outFile by its path relative to the input, e.g. input/a/B.class goes to
        // outFile/a/B.class.
        if (input.isDirectory) return input.walk().filter { it.extension == "class" }.forEach {
            classInfos.removeIf(FileMatchPredicate(it))
            read(it.readBytes(), it, outFile.resolve(it.relativeTo(input)))
        }
        classInfos.removeIf(JarMatchPredicate(input))
        JarFile(input).use { jar ->
            for (entry in jar.entries()) {
                // Every class in a jar shares the jar's own outFile.
                if (entry.name.endsWith(".class")) read(jar.getInputStream(entry).readBytes(), input, outFile)
            }
        }
    }

    private fun read(bytes: ByteArray, file: File, outFile: File) {
        val ctClass = pool.makeClass(bytes.inputStream(), false)
        val info = (ctClass.getAnnotation(ServiceProvider::class.java) as ServiceProvider?)?.let {
            // An INSTANCE field marks a Kotlin object, for which generate then records a singleton
            // expression.
            AnnotationInfo(ctClass.name, it.value.map { it.java.name }, ctClass.declaredFields.any { it.name == "INSTANCE" })
        }
        listOf(info).filter(NonNullAnnotationFilter).mapTo(classInfos, ClassInfoMapper(file, outFile))
    }

    fun generate(outDir: File) {
        // TreeMaps iterate in sorted name order, so the same inputs give the same initializer
        // source.
        val services = TreeMap<String, MutableList<ProviderInfo>>()
        val singleMap = TreeMap<String, String>()
        classInfos.forEach { (name, _, _, info) ->
            info.services.forEach { services.getOrPut(it) { mutableListOf() }.add(ProviderInfo(name)) }
            // For example, an object a.B maps to the source text "a.B.INSTANCE".
            if (info.isObject) singleMap[name] = "$name.INSTANCE"
        }
        // This opens a Javassist source block that declares a local list, and sb is handed to the
        // consumer for each service. The closing brace is added in insertAfter.
        val sb = StringBuilder("{java.util.List list;")
        services.forEach(ServiceRepositoryEntryConsumer(sb, singleMap))
        with(pool.makeClass("me.quarevan.android.spi.ServiceRepository")) {
            addField(CtField.make("public static final java.util.Map REPOSITORY = new java.util.HashMap();", this))
            makeClassInitializer().insertAfter("$sb}")
            writeFile(outDir.path)
        }
    }
}
