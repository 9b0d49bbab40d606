package ge.devtool.app.plugin.api

/**
 * What core UI other than a plugin's own panel may ask it for.
 */
enum class PluginCapability {
    /**
     * Links between conversation cases and in-app objects, keyed in [CaseLinkFeatures].
     */
    CASE_LINKS,

    /** What a plugin's accessibility scans found. */
    ACCESSIBILITY_SCANS,

    /** The captured HTTP traffic of one recorded run. */
    NETWORK_CAPTURE,
}
