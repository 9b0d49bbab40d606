package ge.devtool.app.model

/** What a run targets: one of the project's units, scenarios or suites. */
enum class RunTargetKind { UNIT, SCENARIO, SUITE }
