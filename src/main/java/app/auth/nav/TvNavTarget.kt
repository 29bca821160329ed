package app.auth.nav

/** Where the TV start goes next: nowhere yet, the login screen, the profile grid or the home. */
enum class TvNavTarget { NONE, LOGIN, PROFILES, MAIN }
