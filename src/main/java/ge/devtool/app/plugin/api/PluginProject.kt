package ge.devtool.app.plugin.api

import java.io.File

/**
 * The plugin's view of the OPEN PROJECT — its id, filesystem content dir, and the [ProjectCatalog] (modules ·
 * folders · units · scenarios).
 *
 * Defaults to no project and an empty catalog.
 */
class PluginProject(
    /** Project id, or null. */
    val id: String? = null,
    /** Project content dir, or null. */
    val contentDir: File? = null,
    /** Project module/group catalog, or empty when unavailable. */
    val catalog: () -> ProjectCatalog = { ProjectCatalog() }
)
