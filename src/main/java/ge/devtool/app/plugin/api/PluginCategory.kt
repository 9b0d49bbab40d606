package ge.devtool.app.plugin.api

/**
 * Category tabs of the plugin marketplace, each with its display label.
 */
enum class PluginCategory(val label: String) {
    /**
     * Build info matches these names exactly, so renaming one sends existing plugins to
     * INTEGRATIONS.
     */
    NETWORK("Network"),
    SECURITY("Security & Analysis"),
    FIREBASE("Firebase"),
    MONITORING("Monitoring"),
    ANALYSIS("Analysis"),
    TESTING("Testing & QA"),
    INTEGRATIONS("Integrations"),
}
