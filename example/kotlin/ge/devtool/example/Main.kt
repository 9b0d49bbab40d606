/*
 * Runs the example plugin the way a host would, with a context whose only capability is a scenario
 * authoring service that records each requested name. It creates the view model, builds a 480 by
 * 160 image scene from the plugin's content and calls the plugin's single tool inside a session.
 * The scene is rendered only after the tool call, so the saved PNG shows the scenario the call
 * added to the view model.
 */
package ge.devtool.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ge.devtool.app.plugin.api.McpToolCatalog
import ge.devtool.app.plugin.api.PluginContext
import ge.devtool.app.plugin.api.PluginIcon
import ge.devtool.app.plugin.api.ScenarioAuthoring
import ge.devtool.app.plugin.api.mcp.McpCallContext
import ge.devtool.app.plugin.api.mcp.McpContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.skia.EncodedImageFormat
import java.io.File

/** Plays the host: loads the example plugin, draws its content and calls its tool on the arguments. */
fun main(args: Array<String>) = runBlocking {
    val created = mutableListOf<String>()
    // Each request is recorded before its id is made, so the first call returns "scenario-1".
    val authoring = ScenarioAuthoring { request -> created += request.name; Result.success("scenario-${created.size}") }
    val context = PluginContext(capabilities = listOf(authoring))

    val plugin = ScenarioNotesPlugin()
    println("${plugin.name} ${plugin.version} (icon ${PluginIcon.named(plugin.icon)}, ${plugin.category.label})")
    val viewModel = plugin.createViewModel(context)
    val scene = ImageComposeScene(480, 160, content = plugin.content(viewModel, context, Modifier.fillMaxSize().background(Color.White)))

    val catalog = McpToolCatalog(MutableStateFlow(plugin.mcpTools(context)))
    // single() throws unless the plugin offers exactly one tool.
    val tool = catalog.tools.value.single()
    // With no arguments the input is empty, and the tool answers with an error.
    val result = withContext(McpCallContext("example-session")) { tool.call(args.joinToString(" ")) }
    // Only text parts are printed, one per line; any other content kinds are dropped.
    val text = result.content.filterIsInstance<McpContent.Text>().joinToString("\n") { it.text }
    println(if (result.isError) "Error: $text" else text)

    val png = File("target/example-content.png")
    png.writeBytes(scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
    scene.close()
    println("Plugin content drawn to ${png.absolutePath}")
    plugin.dispose(viewModel)
}
