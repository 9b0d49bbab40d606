package ge.devtool.app.plugin.api

/** A scenario with its external key. */
data class ScenarioCaseLink(
    val scenarioId: String,
    val scenarioName: String,
    val externalKey: String?,
    /** Set the scenario's external key. */
    val setKey: (String) -> Unit,
)
