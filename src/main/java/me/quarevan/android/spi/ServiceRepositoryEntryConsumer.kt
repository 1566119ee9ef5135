/*
 * Writes one registration block per service into the shared builder.
 */
package me.quarevan.android.spi

import java.util.TreeMap
import java.util.function.BiConsumer

// Appends source statements that register the providers of one service in REPOSITORY.
internal class ServiceRepositoryEntryConsumer(
    private val sb: StringBuilder,
    private val singleMap: TreeMap<String, String>
) : BiConsumer<String, MutableList<ProviderInfo>> {

    override fun accept(key: String, value: MutableList<ProviderInfo>) {
        // Services with no providers get no list or REPOSITORY entry.
        if (value.isEmpty()) {
            return
        }
        // Reuses a list variable the surrounding generated code must already declare.
        sb.append("list = new java.util.LinkedList();")
        sb.append("REPOSITORY.put(${key}.class, list);")
        value.forEach {
            // Providers listed in singleMap add their mapped text, others their class literal.
            when (val singleObject = singleMap[it.name]) {
                null -> sb.append("list.add(${it.name}.class);")
                else -> sb.append("list.add(${singleObject});")
            }
        }
    }
}
