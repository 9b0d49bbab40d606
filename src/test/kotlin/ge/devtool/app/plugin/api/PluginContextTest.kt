/*
 * Checks how a plugin finds host services in PluginContext. capability returns the first
 * contribution of the asked type, or null when there is none. The context copies the list it is
 * given, so later changes to that list do not reach it.
 */
package ge.devtool.app.plugin.api

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class PluginContextTest {
    @Test
    fun `a plugin reaches a host service through the context`() {
        val started = mutableListOf<String>()
        // The run function records "project/suite", so the assertion shows which suite was
        // started.
        val suites = SuiteRuns({ listOf(ProjectSuite("smoke", 3)) }, { project, suite -> Result.success(Unit).also { started += "$project/$suite" } })
        // PlanGate comes first, so the lookup has to skip an entry of another type.
        val context = PluginContext(capabilities = listOf(PlanGate { false }, suites))
        val runs = context.capability<SuiteRuns>()!!
        runs.runSuite("shop", runs.projectSuites().single().name)
        assertEquals(listOf("shop/smoke"), started)
    }

    @Test
    fun `capability gives the earliest match, or null, and ignores later changes to the caller's list`() {
        val first = ScenarioAuthoring { Result.success("first") }
        val contributions = mutableListOf<Any>(first, ScenarioAuthoring { Result.success("second") })
        val context = PluginContext(capabilities = contributions)
        // The new entry goes in front after the context was built, and the lookup still returns
        // first.
        contributions.add(0, ScenarioAuthoring { Result.success("later") })
        assertSame(first, context.capability(ScenarioAuthoring::class.java))
        assertNull(context.capability<PluginNavigation>())
    }
}
