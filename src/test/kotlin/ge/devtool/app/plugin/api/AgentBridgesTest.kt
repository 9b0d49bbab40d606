/*
 * Checks the shared AgentBridges slot and the readiness rule. A companion is provided into
 * AgentBridges.current, read back from it and withdrawn. A later provide replaces the one in the
 * slot, and withdraw only empties the slot when it is given the companion that is there now. The
 * slot is global state, so each test empties it afterwards.
 */
package ge.devtool.app.plugin.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class AgentBridgesTest {
    /** A companion that records drafts. */
    private class Companion : AgentBridge {
        override val readiness = MutableStateFlow(AgentReadiness(serverRunning = true, agentInstalled = true))
        override val sourceFolders = MutableStateFlow(listOf("app/src"))
        val drafts = mutableListOf<String>()
        /**
         * Returns the list's add result, which is true for this list.
         */
        override fun draft(text: String) = drafts.add(text)
        override fun enableControlTools() {
            readiness.value = readiness.value.copy(controlTools = true)
        }
    }

    @AfterTest
    fun clear() {
        // The companion is withdrawn as whatever is in the slot, because withdraw ignores any
        // other companion.
        AgentBridges.current.value?.let(AgentBridges::withdraw)
    }

    @Test
    fun `a plugin drives the companion that provided itself`() {
        val companion = Companion()
        AgentBridges.provide(companion)
        val bridge = AgentBridges.current.value!!
        assertTrue(bridge.readiness.value.ready && bridge.draft("Check the login flow"))
        assertEquals(listOf("Check the login flow"), companion.drafts)
    }

    @Test
    fun `provide replaces, and only the companion in the slot can withdraw it`() {
        val earlier = Companion()
        val newer = Companion()
        AgentBridges.provide(earlier)
        AgentBridges.provide(newer)
        // The slot now holds the newer companion, so withdrawing the earlier one changes nothing.
        AgentBridges.withdraw(earlier)
        assertSame(newer, AgentBridges.current.value)
        AgentBridges.withdraw(newer)
        assertNull(AgentBridges.current.value)
    }

    @Test
    fun `ready needs both server and agent, whatever controlTools says`() {
        // Each of these leaves out one of the two flags, so controlTools on its own never makes
        // the companion ready.
        assertFalse(AgentReadiness(serverRunning = true, controlTools = true).ready)
        assertFalse(AgentReadiness(agentInstalled = true, controlTools = true).ready)
        assertTrue(AgentReadiness(serverRunning = true, agentInstalled = true).ready)
    }
}
