/*
 * Checks that a catalogued tool runs inside the session set by the host. The echo tool reads
 * McpCallContext from its coroutine context and puts the session id in front of its input. The
 * tool is called through McpToolCatalog within withContext, and also directly. callTier defaults
 * to the tool's fixed tier.
 */
package ge.devtool.app.plugin.api.mcp

import ge.devtool.app.plugin.api.McpToolCatalog
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.test.Test
import kotlin.test.assertEquals

class McpToolTest {
    /** Answers with the session it runs in and its input. */
    private val echo = object : McpTool {
        override val name = "echo"
        override val description = "Echoes its input."
        override val inputSchemaJson = """{"type":"object"}"""
        override val tier = McpToolTier.READ
        override suspend fun call(input: String) =
            McpToolResult.text("${currentCoroutineContext()[McpCallContext]?.sessionId}: $input")
    }

    @Test
    fun `the host calls a catalogued tool within the session it set`() = runBlocking {
        val catalog = McpToolCatalog(MutableStateFlow(listOf(echo)))
        // withContext puts the McpCallContext element in place, so the tool reads "session-7".
        val result = withContext(McpCallContext("session-7")) { catalog.tools.value.single().call("hi") }
        // McpToolResult.text is compared here as a result with one text part.
        assertEquals(McpToolResult(listOf(McpContent.Text("session-7: hi"))), result)
        // Called outside withContext there is no session element, so the id is printed as null.
        assertEquals(McpToolResult.text("null: hi"), echo.call("hi"))
    }

    @Test
    fun `callTier is the fixed tier unless overridden`() {
        assertEquals(McpToolTier.READ, echo.callTier("anything"))
    }
}
