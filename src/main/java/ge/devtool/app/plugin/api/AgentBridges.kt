package ge.devtool.app.plugin.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Supplies the companion instance from the host to the plugins that drive it: the companion
 * publishes itself here and every plugin reads it.
 */
object AgentBridges {

    /**
     * Only [provide] and [withdraw] write this slot, so plugins can observe [current] but never
     * change it.
     */
    private val _current = MutableStateFlow<AgentBridge?>(null)

    /** The companion, or null when none is provided. */
    val current: StateFlow<AgentBridge?> = _current.asStateFlow()

    /** Called by the companion once it can serve a plugin that asks. */
    fun provide(bridge: AgentBridge) {
        // The last call wins and replaces any earlier companion without telling it.
        _current.value = bridge
    }

    /**
     * Withdraws [bridge] when the companion goes away.
     *
     * Clears the slot only if it still holds [bridge], leaving any other companion in place.
     */
    fun withdraw(bridge: AgentBridge) {
        // Atomic, so a late withdraw never clears a companion that provided itself afterwards.
        _current.compareAndSet(bridge, null)
    }
}
