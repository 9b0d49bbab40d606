package ge.devtool.app.plugin.api

/** A run-suite in the project with its item count. */
data class ProjectSuite(val name: String, val itemCount: Int)
