/*
 * Checks PluginBuildInfo.of, which reads a resource found by the class's binary name through
 * resourcePath. Sample has a full resource, Lowercase has a lower-case category and leaves out the
 * optional keys, NoIcon lacks the icon key and NoResource has no resource. Sample's view model is
 * a list that its content appends "composed" to, so another test can see whether the host composed
 * it.
 */
package ge.devtool.app.plugin.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PluginBuildInfoTest {
    /** A plugin whose build info sits in src/test/resources under its binary name; its view model logs what the host does. */
    open class Sample : PluginDescriptor() {
        override fun createViewModel(context: PluginContext): Any = mutableListOf<String>()
        override fun content(viewModel: Any, context: PluginContext, modifier: Modifier): @Composable () -> Unit =
            { @Suppress("UNCHECKED_CAST") (viewModel as MutableList<String>).add("composed") }
    }

    /**
     * Lowercase extends Sample but is read from its own resource, so build info is looked up per
     * class and not inherited.
     */
    class Lowercase : Sample()
    /**
     * NoIcon and NoResource are plain classes, since of takes any class.
     */
    class NoIcon
    class NoResource

    @Test
    fun `reads a plugin's build info whole, as UTF-8`() {
        // The accented and symbol characters only match if the resource is decoded as UTF-8.
        val info = PluginBuildInfo.of(Sample::class.java)
        assertEquals(
            listOf("sample", "1.2.3", "Café ✓", "Übersicht of runs", PluginCategory.MONITORING, "CLOCK", "2.0", "Faster"),
            listOf(info.id, info.version, info.name, info.description, info.category, info.icon, info.minAppVersion, info.releaseNotes),
        )
    }

    @Test
    fun `a category that is not an exact enum name falls back to INTEGRATIONS, optional keys may be left out`() {
        val info = PluginBuildInfo.of(Lowercase::class.java)
        assertEquals(PluginCategory.INTEGRATIONS, info.category)
        assertNull(info.minAppVersion)
        assertNull(info.releaseNotes)
    }

    @Test
    fun `a missing resource or required key fails naming the path and the key`() {
        val missing = assertFailsWith<IllegalStateException> { PluginBuildInfo.of(NoResource::class.java) }
        // The test class name plus "$NoResource" gives the nested class's binary name, the same
        // name resourcePath is given for a missing resource.
        assertTrue(PluginBuildInfo.resourcePath("${javaClass.name}\$NoResource") in missing.message!!, missing.message)
        val noIcon = assertFailsWith<IllegalStateException> { PluginBuildInfo.of(NoIcon::class.java) }
        // The whole message is compared: the resource path followed by " has no icon".
        assertEquals("${PluginBuildInfo.resourcePath(NoIcon::class.java.name)} has no icon", noIcon.message)
    }
}
