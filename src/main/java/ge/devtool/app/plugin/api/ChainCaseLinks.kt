package ge.devtool.app.plugin.api

/**
 * Case-derived scenarios linked to one chain.
 */
data class ChainCaseLinks(val scenarios: List<LinkedScenario>)
