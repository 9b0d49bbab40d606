/*
 * PluginIcon.named matches only an exact enum name, so lower case, empty and unknown names all
 * give PLUGIN. Each category has its own display label.
 */
package ge.devtool.app.plugin.api

import kotlin.test.Test
import kotlin.test.assertEquals

class PluginIconTest {
    @Test
    fun `the catalogue shows an icon by its exact name, else PLUGIN, and each category's label`() {
        assertEquals(
            listOf(PluginIcon.DEEP_LINKS, PluginIcon.PLUGIN, PluginIcon.PLUGIN, PluginIcon.PLUGIN),
            listOf("DEEP_LINKS", "deep_links", "", "ROCKET").map(PluginIcon::named),
        )
        assertEquals("Security & Analysis", PluginCategory.SECURITY.label)
    }
}
