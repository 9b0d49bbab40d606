package ge.devtool.app.model

/** An app profile the shell owns: its name and the app package it targets. */
data class AppProfile(val name: String, val appPackage: String)
