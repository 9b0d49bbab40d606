package ge.devtool.app.plugin.api

/** A scenario to create. Optional [folderId] places it in a folder. */
data class ScenarioRequest(
    val name: String,
    val moduleName: String,
    val folderId: String? = null,
    val steps: List<ScenarioStepRequest>,
    val externalKey: String? = null,
    val tags: List<String> = emptyList(),
)
