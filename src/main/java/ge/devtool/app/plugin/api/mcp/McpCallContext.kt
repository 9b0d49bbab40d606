package ge.devtool.app.plugin.api.mcp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying the MCP session id of the current [McpTool.call].
 *
 * Resolved via `currentCoroutineContext()[McpCallContext]?.sessionId`; the id may be null when the
 * call is not attributable to a session.
 */
class McpCallContext(val sessionId: String?) : AbstractCoroutineContextElement(Key) {
    /**
     * The companion is the key, so `context[McpCallContext]` finds this element by its class name.
     */
    companion object Key : CoroutineContext.Key<McpCallContext>
}
