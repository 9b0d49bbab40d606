/*
 * Snapshot of a project's modules, scenario folders, units and scenarios, with every list
 * defaulting to empty.
 */
package ge.devtool.app.plugin.api

data class ProjectCatalog(
    val modules: List<ProjectModule> = emptyList(),
    val folders: List<ProjectScenarioFolder> = emptyList(),
    val units: List<ProjectUnit> = emptyList(),
    val scenarios: List<ProjectScenario> = emptyList()
)
