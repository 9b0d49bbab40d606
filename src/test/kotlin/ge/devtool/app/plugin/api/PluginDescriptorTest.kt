/*
 * Checks that PluginDescriptor takes each identity field from its own class's build info, and only
 * when a default is actually read. The host creates a view model, composes content in an image
 * scene and then disposes the view model. featureContent gives null for a feature the plugin does
 * not offer. A subclass that overrides a field never reads the build info for that field.
 */
package ge.devtool.app.plugin.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PluginDescriptorTest {
    @Test
    fun `the host reads a plugin's identity from its build info and composes its content`() {
        val plugin = PluginBuildInfoTest.Sample()
        assertEquals(
            listOf("sample", "Café ✓", "CLOCK", "1.2.3", "2.0", "Faster", "Übersicht of runs", PluginCategory.MONITORING),
            listOf(plugin.id, plugin.name, plugin.icon, plugin.version, plugin.minAppVersion, plugin.releaseNotes, plugin.description, plugin.category),
        )
        val context = PluginContext()
        val viewModel = plugin.createViewModel(context)
        // Rendering runs the composition, which appends "composed" to Sample's view model list.
        val scene = ImageComposeScene(8, 8, content = plugin.content(viewModel, context, Modifier))
        scene.render()
        scene.close()
        // Exactly one entry shows that the content was composed once by the single render.
        assertEquals(listOf("composed"), viewModel)
        // A feature the plugin does not offer has no content.
        assertNull(plugin.featureContent("not-offered", viewModel, context, null, Modifier))
        plugin.dispose(viewModel)
        val withoutOptionalKeys = PluginBuildInfoTest.Lowercase()
        assertEquals(listOf(null, null), listOf(withoutOptionalKeys.minAppVersion, withoutOptionalKeys.releaseNotes))
    }

    @Test
    fun `build info is the subclass's own and is read only once a default is used`() {
        // This anonymous class has no build-info resource.
        val plugin = object : PluginDescriptor() {
            override val name = "Overridden"
            override fun createViewModel(context: PluginContext): Any = Unit
            override fun content(viewModel: Any, context: PluginContext, modifier: Modifier): @Composable () -> Unit = {}
        }
        // The overridden name is read without touching the build info.
        assertEquals("Overridden", plugin.name)
        // version still uses the default, so reading it fails and the message names this class's
        // resource path.
        val failure = assertFailsWith<IllegalStateException> { plugin.version }
        assertTrue(PluginBuildInfo.resourcePath(plugin.javaClass.name) in failure.message!!, failure.message)
    }
}
