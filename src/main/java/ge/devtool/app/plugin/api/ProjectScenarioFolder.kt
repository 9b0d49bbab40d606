package ge.devtool.app.plugin.api

/** A scenario folder in the project. */
data class ProjectScenarioFolder(val id: String, val path: String, val moduleName: String? = null)
