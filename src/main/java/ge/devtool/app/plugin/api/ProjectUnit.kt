package ge.devtool.app.plugin.api

/** A unit in the project. */
data class ProjectUnit(val id: String, val name: String, val moduleName: String?)
