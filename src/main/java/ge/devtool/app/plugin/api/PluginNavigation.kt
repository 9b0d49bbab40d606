package ge.devtool.app.plugin.api

/**
 * The plugin's view of SHELL NAVIGATION — switching to a plugin tab and returning to Home.
 */
class PluginNavigation(
    val openPluginTab: (String) -> Unit,
    val openHome: () -> Unit
)
