/*
 * Catalog scenario with id and name; moduleName and externalKey may be null.
 */
package ge.devtool.app.plugin.api

data class ProjectScenario(
    val id: String,
    val name: String,
    val moduleName: String?,
    val externalKey: String?
)
