package ge.devtool.app.plugin.api

import ge.devtool.app.plugin.api.mcp.McpTool
import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies the catalog of tools the running app exposes over MCP.
 */
class McpToolCatalog(
    /** The live catalog. */
    val tools: StateFlow<List<McpTool>>,
)
