package ge.devtool.app.plugin.api

import kotlinx.coroutines.flow.StateFlow

/**
 * The gate between a plugin and the AI companion.
 *
 * A plugin changes the companion's state only by calling this contract and observing its flows.
 */
interface AgentBridge {

    /** Whether the companion is serving, installed, and able to act. */
    val readiness: StateFlow<AgentReadiness>

    /** Directories the companion is allowed to see. */
    val sourceFolders: StateFlow<List<String>>

    /**
     * Hands the companion a draft for the developer to review.
     *
     * Returns false when nothing can be drafted right now.
     */
    fun draft(text: String): Boolean

    /** Grants the companion control tools on the device; the effect shows on [readiness]. */
    fun enableControlTools()
}
