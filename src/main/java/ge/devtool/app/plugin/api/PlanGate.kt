package ge.devtool.app.plugin.api

/**
 * Reports whether a feature, by key, is unlocked for the current user. The host supplies the
 * implementation.
 */
class PlanGate(
    val unlocks: (String) -> Boolean,
)
