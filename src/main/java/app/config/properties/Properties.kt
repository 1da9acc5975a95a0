package app.config.properties

import java.util.concurrent.ConcurrentHashMap

data class Properties(
    val data: MutableMap<String, Any> = ConcurrentHashMap()
) {
    operator fun <T> set(key: String, o: T) {
        // A null value throws NullPointerException here; nothing is stored.
        data[key] = o as Any
    }
}
