package ge.devtool.app.plugin.api.mcp

/** Safety tier of an [McpTool], least → most invasive. */
enum class McpToolTier { READ, RUN, CONTROL, DESTRUCTIVE }
