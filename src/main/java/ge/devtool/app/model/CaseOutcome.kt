package ge.devtool.app.model

/** The outcome of one case in a run, by the case's external key. */
data class CaseOutcome(val externalKey: String, val passed: Boolean)
