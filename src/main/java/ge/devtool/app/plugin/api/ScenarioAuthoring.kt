package ge.devtool.app.plugin.api

/** The plugin-facing scenario authoring surface. */
class ScenarioAuthoring(
    /** Create a scenario (with its steps) from a [ScenarioRequest]. */
    val createScenario: (ScenarioRequest) -> Result<String>,
)
