package app.diagnostics

/**
 * This pairs a local numeric id with the profile's string id and settings.
 */
class ProfileInfo(
    val localId: Long,
    val perfilId: String,
    val settings: ProfileSettings
)
