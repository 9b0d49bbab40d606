package ge.devtool.app.plugin.api

/**
 * Where the companion stands, as one value a plugin can render without re-deriving any of it.
 *
 * [controlTools] is not part of [ready].
 */
data class AgentReadiness(
    val serverRunning: Boolean = false,
    val agentInstalled: Boolean = false,
    val controlTools: Boolean = false,
) {
    /** The agent can answer: the server is up and the agent is installed. */
    val ready: Boolean get() = serverRunning && agentInstalled
}
