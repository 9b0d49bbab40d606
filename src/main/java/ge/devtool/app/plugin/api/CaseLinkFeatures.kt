package ge.devtool.app.plugin.api

/**
 * Feature-key registry for links between conversation cases and in-app objects.
 */
object CaseLinkFeatures {

    /**
     * Each key is unique within the shared "case_links." prefix.
     */
    const val SCENARIO_CHIP = "case_links.scenario_chip"

    const val CHAIN_COVERAGE = "case_links.chain_coverage"

    /** Badge on a recorded run's row in the runs list. */
    const val RUN_BADGE = "case_links.run_badge"
}
