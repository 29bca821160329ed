package app.tv.ui

/** A choice of the TV menus that HomeFragment.showSection opens. */
interface MenuSelection

/**
 * The TV home's sections and menu actions: the side menu's (NavItems.mainNavItems), the profile
 * overlay's (NavItems.profileNavItems) and the search bar's.
 */
enum class MenuDefaults : MenuSelection {
    HOME, LIVE_TV, RADIO, MOVIES, SERIES, MUSIC, REWARDS, SEARCH, TV_LIBRARY, CLEAR_PROFILE, PROFILES, LOGOUT, SYNC
}
