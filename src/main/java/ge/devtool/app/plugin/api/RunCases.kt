package ge.devtool.app.plugin.api

import ge.devtool.app.model.CaseOutcome
import ge.devtool.app.model.RunTargetKind

/** The case outcomes of a finished run. */
data class RunCases(
    val runId: String,
    val label: String,
    val kind: RunTargetKind,
    val endedAtMs: Long,
    val durationMs: Long,
    val outcomes: List<CaseOutcome>,
    val gitBranch: String? = null,
    val gitCommit: String? = null
)
