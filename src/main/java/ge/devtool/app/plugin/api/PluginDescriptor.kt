package ge.devtool.app.plugin.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.devtool.app.plugin.api.mcp.McpTool

/**
 * Descriptor (ViewModel + Compose UI) + identity/metadata. Identity and metadata are read from the plugin's
 * [PluginBuildInfo]. Build the ViewModel in [createViewModel] and have [content] return the UI that closes over it.
 *
 * A plugin may also expose sub-screens named by a `featureId` through [featureContent]; a plugin with a single screen
 * implements just [content].
 */
abstract class PluginDescriptor {
    /**
     * Lazy, so build info is read only on the first access to a default property below. javaClass
     * is the concrete plugin subclass, so its own build info is used. If every default is
     * overridden, it is never read.
     */
    private val buildInfo by lazy { PluginBuildInfo.of(javaClass) }

    /** Whether the plugin draws its own cards. Default `false`. */
    open val drawsOwnCards: Boolean
        get() = false

    /** MCP tools this plugin contributes. Default `emptyList()`. */
    open fun mcpTools(context: PluginContext): List<McpTool> = emptyList()

    /**
     * A plugin that overrides this does not change name, version or the other defaults, which
     * still come from build info.
     */
    open val id: String
        get() = buildInfo.id

    open val name: String
        get() = buildInfo.name

    /**
     * Stays a free-form string; PluginIcon.named maps any name it does not recognise to PLUGIN.
     */
    open val icon: String
        get() = buildInfo.icon

    /** Capabilities this plugin provides. */
    open val capabilities: Set<PluginCapability>
        get() = emptySet()

    /** Ids this plugin depends on. */
    open val dependencies: List<String>
        get() = emptyList()

    /** Whether the plugin is started as soon as it is enabled. Default `false`. */
    open val startOnEnable: Boolean
        get() = false

    /** Whether the plugin mounts an app overlay (see [APP_OVERLAY]). Default `false`. */
    open val hasAppOverlay: Boolean
        get() = false

    /** Creates the plugin's ViewModel, which is handed to [content], [featureContent] and [dispose]. */
    abstract fun createViewModel(context: PluginContext): Any

    /**
     * Gets the object createViewModel returned. The default does nothing, so plugins that hold
     * resources must override it.
     */
    open fun dispose(vm: Any) = Unit

    /** The plugin's root composable, built from the (already-created) [viewModel]. */
    abstract fun content(viewModel: Any, context: PluginContext, modifier: Modifier): @Composable () -> Unit

    open val version: String
        get() = buildInfo.version

    /** Oldest shell/app version this plugin supports. */
    open val minAppVersion: String?
        get() = buildInfo.minAppVersion

    /** Short "what's new in this version" note. */
    open val releaseNotes: String?
        get() = buildInfo.releaseNotes

    open val description: String
        get() = buildInfo.description

    open val category: PluginCategory
        get() = buildInfo.category

    /**
     * The content for a sub-screen [featureId], optionally carrying [extra]. Returns `null` if the plugin doesn't provide
     * [featureId]. Default: unsupported.
     */
    open fun featureContent(
        featureId: String,
        viewModel: Any,
        context: PluginContext,
        extra: Any?,
        modifier: Modifier
    ): (@Composable () -> Unit)? = null

    companion object {
        const val APP_OVERLAY = "app_overlay"
    }
}
