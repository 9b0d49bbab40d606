package ge.devtool.app.plugin.api

import ge.devtool.app.model.AppEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Top-level context passed to plugins. Device access lives behind [PluginDevices].
 *
 * Cross-plugin contributions are looked up through [capability].
 */
class PluginContext(
    val devices: PluginDevices = PluginDevices(),
    val profiles: PluginProfiles = PluginProfiles(),
    val project: PluginProject = PluginProject(),
    /** Live app events. */
    val events: SharedFlow<AppEvent> = MutableSharedFlow<AppEvent>().asSharedFlow(),
    /** Analytics event hook; a no-op by default. */
    val track: (event: String, props: Map<String, Any?>) -> Unit = { _, _ -> },
    /**
     * Contributions of the loaded plugins, retrieved by type through [capability].
     */
    capabilities: List<Any> = emptyList(),
) {
    // Copied so later changes to the caller's list don't alter lookups. Order is kept: when
    // several contributions match a type, [capability] returns the earliest.
    private val capabilities = capabilities.toList()

    /** The first contribution that is an instance of [type], or null when there is none. */
    fun <T : Any> capability(type: Class<T>): T? = capabilities.firstOrNull(type::isInstance)?.let(type::cast)

    /** Kotlin convenience overload of [capability]. */
    inline fun <reified T : Any> capability(): T? = capability(T::class.java)
}
