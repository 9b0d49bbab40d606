package ge.devtool.app.plugin.api.mcp

/** Result of an [McpTool]: ordered content parts and whether the call represents an error. */
data class McpToolResult(
    val content: List<McpContent>,
    val isError: Boolean = false,
) {
    companion object {
        fun text(text: String): McpToolResult =
            McpToolResult(listOf(McpContent.Text(text)))
        /**
         * Same single text part as [text], but flagged; [McpUntrusted.wrap] returns such results
         * unwrapped.
         */
        fun error(text: String): McpToolResult =
            McpToolResult(listOf(McpContent.Text(text)), isError = true)
    }
}
