package ge.devtool.app.plugin.api

/** A declarative scenario step a plugin asks the host to run on its behalf. */
sealed interface ScenarioStepRequest {
    /** Run an already-saved unit, identified by [unitId]. */
    data class Unit(val unitId: String) : ScenarioStepRequest
    /** Run a one-off unit given by its [name] and [source]. */
    data class Inline(
        val name: String,
        val source: String,
    ) : ScenarioStepRequest
}
