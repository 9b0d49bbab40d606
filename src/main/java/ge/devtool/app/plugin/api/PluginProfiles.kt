package ge.devtool.app.plugin.api

import ge.devtool.app.model.AppProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The plugin's view of the APP-PROFILE list the shell owns ([ge.devtool.app.model.AppProfile]) and the selected profile.
 *
 * Defaults to empty.
 */
class PluginProfiles(
    val appProfiles: StateFlow<List<AppProfile>> = MutableStateFlow(emptyList()),
    val selectedProfile: StateFlow<AppProfile?> = MutableStateFlow(null)
)
