package ge.devtool.app.plugin.api.mcp

/**
 * One content part of an [McpToolResult].
 *
 * [Text] carries readable text. [Image] carries a binary payload (screenshots, rendered diagrams):
 * [Image.base64Data] is the Base64-encoded binary and [Image.mimeType] is the MIME type of the
 * encoded content.
 */
sealed interface McpContent {
    data class Text(val text: String) : McpContent
    /**
     * PNG is only the default; pass the real type when [base64Data] encodes another format.
     */
    data class Image(val base64Data: String, val mimeType: String = "image/png") : McpContent
}
