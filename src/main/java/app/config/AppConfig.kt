package app.config

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide singleton that AppViewModel takes as premiumEvents (SwitchingProvider id 13 builds it
 * with no arguments). AppViewModel reads none of its members, so none are written here.
 */
@Singleton
class AppConfig @Inject constructor()
