package ge.devtool.app.plugin.api

/** A case-derived scenario as linked to a chain: display name plus its optional external key. */
data class LinkedScenario(val name: String, val externalKey: String?)
