/*
 * Describes a plugin whose panel lists the scenarios it has created and whose one tool creates
 * them. createViewModel keeps the view model it returns, so the tool can append each new name to
 * the same list that content reads. The list is Compose snapshot state, so a change made by the
 * tool shows up in the content when it is next composed. The tool needs a ScenarioAuthoring
 * capability in the context and reports its own failures as error results.
 */
package ge.devtool.example

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import ge.devtool.app.plugin.api.PluginContext
import ge.devtool.app.plugin.api.PluginDescriptor
import ge.devtool.app.plugin.api.ScenarioAuthoring
import ge.devtool.app.plugin.api.ScenarioRequest
import ge.devtool.app.plugin.api.mcp.McpCallContext
import ge.devtool.app.plugin.api.mcp.McpTool
import ge.devtool.app.plugin.api.mcp.McpToolResult
import ge.devtool.app.plugin.api.mcp.McpToolTier
import ge.devtool.app.plugin.api.mcp.McpUntrusted
import kotlinx.coroutines.currentCoroutineContext

/** The example plugin: its identity comes only from its build-info resource. */
class ScenarioNotesPlugin : PluginDescriptor() {

    /** The scenarios this plugin has created, shown by [content]. */
    class ViewModel {
        val scenarios = mutableStateListOf<String>()
    }

    /**
     * Holds the most recently created view model; it is null until createViewModel runs, and then
     * a successful tool call updates nothing on screen.
     */
    private var viewModel: ViewModel? = null

    override fun createViewModel(context: PluginContext): Any = ViewModel().also { viewModel = it }

    /**
     * The cast throws unless the host passes back the ViewModel that createViewModel made.
     */
    override fun content(viewModel: Any, context: PluginContext, modifier: Modifier): @Composable () -> Unit = {
        val scenarios = (viewModel as ViewModel).scenarios
        BasicText("$name: ${scenarios.size} scenario(s)\n" + scenarios.joinToString("\n") { "- $it" }, modifier)
    }

    override fun mcpTools(context: PluginContext): List<McpTool> = listOf(object : McpTool {
        override val name = "create_scenario"
        override val description = "Creates a scenario named by the given text."
        override val inputSchemaJson = """{"type":"string"}"""
        override val tier = McpToolTier.RUN

        // A blank name, a missing capability and a failed Result all end in an error result before
        // anything is added to the view model.
        override suspend fun call(input: String): McpToolResult {
            if (input.isBlank()) return McpToolResult.error("Give the scenario a name.")
            // Null when the caller set no McpCallContext, and then the reply reads "session null".
            val sessionId = currentCoroutineContext()[McpCallContext]?.sessionId
            val authoring = context.capability<ScenarioAuthoring>()
                ?: return McpToolResult.error("This host offers no scenario authoring.")
            // Every scenario goes to module "app" with no steps.
            val scenarioId = authoring.createScenario(ScenarioRequest(name = input, moduleName = "app", steps = emptyList()))
                .getOrElse { return McpToolResult.error("Not created: ${it.message}") }
            viewModel?.scenarios?.add(input)
            // The name comes from the caller, so it is wrapped as untrusted text before it is
            // echoed back.
            return McpToolResult.text(
                "Scenario $scenarioId created in session $sessionId from:\n" + McpUntrusted.wrap("the command line", input)
            )
        }
    })
}
