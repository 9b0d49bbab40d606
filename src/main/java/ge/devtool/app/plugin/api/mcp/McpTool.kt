package ge.devtool.app.plugin.api.mcp

/**
 * A tool exposed to the LLM host over the host-owned MCP server.
 * [callTier] is the safety tier of a call: [tier] for a fixed tool, or a runtime [callTier] for an
 * argument-dependent one.
 */
interface McpTool {
    val name: String
    val description: String
    /** JSON Schema for the tool's parameters, as a raw `inputSchema` JSON object string. */
    val inputSchemaJson: String
    /**
     * Returned by the default [callTier], so tools that override [callTier] must still supply a
     * fixed value.
     */
    val tier: McpToolTier
    /** Tier for THIS call — defaults to the fixed [tier]; override for argument-dependent tools. */
    fun callTier(input: String): McpToolTier = tier
    suspend fun call(input: String): McpToolResult
}
