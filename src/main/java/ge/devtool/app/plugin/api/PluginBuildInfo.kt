package ge.devtool.app.plugin.api

import java.util.Properties

/**
 * Registry identity of one marketplace plugin binary, read from the resource the
 * `devtool.marketplace-plugin` build plugin generates.
 */
class PluginBuildInfo(
    val id: String,
    val version: String,
    val name: String,
    val description: String,
    val category: PluginCategory,
    val icon: String,
    val minAppVersion: String?,
    val releaseNotes: String?,
) {
    companion object {
        /**
         * Resource path of the generated build-info properties for [pluginClass]: the plugin
         * class's fully qualified name with dots kept as-is.
         */
        fun resourcePath(pluginClass: String): String =
            "META-INF/devscenario/plugin/$pluginClass.properties"

        /**
         * Reads [pluginClass]'s generated build-info, or fails loudly when it is missing.
         * An unknown category falls back to [PluginCategory.INTEGRATIONS].
         */
        fun of(pluginClass: Class<*>): PluginBuildInfo {
            // Class.name is the binary name, so a nested class keeps its '$' in the path.
            val path = resourcePath(pluginClass.name)
            // No leading slash, because ClassLoader paths resolve from the root. A null class
            // loader also fails here.
            val stream = pluginClass.classLoader?.getResourceAsStream(path)
                ?: error("No plugin build info at $path: the plugin's build applies devtool.marketplace-plugin")
            // `use` closes the reader and stream. Reading through a Reader decodes as UTF-8 rather
            // than ISO-8859-1.
            val props = stream.reader().use { Properties().apply { load(it) } }
            // Fails with an IllegalStateException that names both the path and the missing key.
            fun required(key: String) =
                props.getProperty(key) ?: error("$path has no $key")
            val id = required("id")
            val version = required("version")
            val name = required("name")
            val description = required("description")
            val categoryName = required("category")
            // Matches the enum name exactly and case-sensitively, so "network" falls back to
            // INTEGRATIONS.
            val category = PluginCategory.entries.firstOrNull { it.name == categoryName }
                ?: PluginCategory.INTEGRATIONS
            return PluginBuildInfo(
                id = id,
                version = version,
                name = name,
                description = description,
                category = category,
                icon = required("icon"),
                minAppVersion = props.getProperty("minAppVersion"),
                releaseNotes = props.getProperty("releaseNotes"),
            )
        }
    }
}
