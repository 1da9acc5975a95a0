/*
 * Keeps string-keyed values in a map, concurrent by default, written via bracket assignment.
 */
package app.config.properties

import java.util.concurrent.ConcurrentHashMap

data class Properties(
    val data: MutableMap<String, Any> = ConcurrentHashMap()
) {
    operator fun <T> set(key: String, value: T) {
        // A null value fails this cast, so no null is stored.
        data[key] = value as Any
    }
}
