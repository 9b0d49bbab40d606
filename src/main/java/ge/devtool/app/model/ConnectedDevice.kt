package ge.devtool.app.model

/** A device connected to the shell, by its serial. */
data class ConnectedDevice(val serial: String)
