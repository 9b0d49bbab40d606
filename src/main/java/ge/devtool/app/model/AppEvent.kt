package ge.devtool.app.model

/** One live event of the app under test, by its name. */
data class AppEvent(val name: String)
