package ge.devtool.app.plugin.api

/**
 * Run Test Suites owned by this project, and a runner to start one.
 *
 *  - [projectSuites] is a no-arg provider of the project's suites.
 *  - [runSuite] starts the suite named by the `(project, suite)` pair and reports whether it could.
 */
class SuiteRuns(
    val projectSuites: () -> List<ProjectSuite>,
    val runSuite: (project: String, suite: String) -> Result<Unit>,
)
