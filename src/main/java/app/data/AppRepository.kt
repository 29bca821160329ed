package app.data

import javax.inject.Inject

/** The app-wide repository HomeFragment has injected; the screen calls none of its members. */
class AppRepository @Inject constructor()
