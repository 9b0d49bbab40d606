package ge.devtool.app.plugin.api

import ge.devtool.app.model.ConnectedDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The plugin's view of the shell's DEVICE CONTEXT — the connected devices, the currently selected one, and the active app
 * package. Defaults to empty/no-op.
 * @param selectedDevice the device the shell is targeting, or `null` when none is selected.
 * @param connectedDevices the devices currently connected.
 * @param selectDevice selects a device.
 * @param appPackage the active app package, or `""`.
 */
class PluginDevices(
    val selectedDevice: StateFlow<ConnectedDevice?> = MutableStateFlow(null),
    val connectedDevices: StateFlow<List<ConnectedDevice>> = MutableStateFlow(emptyList()),
    val selectDevice: (ConnectedDevice) -> Unit = {},
    val appPackage: () -> String = { "" }
)
