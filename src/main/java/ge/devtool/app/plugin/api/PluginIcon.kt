package ge.devtool.app.plugin.api

/**
 * The plugin catalogue's glyph palette. An icon name is parsed to one of these by [named], so a plugin with no matching
 * glyph falls back to a generic plugin mark rather than crashing.
 */
enum class PluginIcon {
    NETWORK,
    DEEP_LINKS,
    ACCESSIBILITY,
    FIREBASE,
    ASSISTANT,
    TEST_CASES,
    MIGRATE,
    LAYERS,
    CLOCK,
    PLUGIN;

    companion object {
        /**
         * Matches exact, case-sensitive constant names, so "network", "" or unknown names give
         * PLUGIN.
         */
        fun named(iconName: String): PluginIcon = entries.firstOrNull { it.name == iconName } ?: PLUGIN
    }
}
