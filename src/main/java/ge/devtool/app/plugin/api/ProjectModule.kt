/*
 * One module in a project's catalog, identified by id and name.
 */
package ge.devtool.app.plugin.api

data class ProjectModule(
    val id: String,
    val name: String
)
