package app.home.ui2

/**
 * A row of the phone home's list as HomeScreenContent builds it: a section (SectionItem) or the one
 * continue-watching row (TrackHolder). NavigationRouteLambda keys them, HomeFeedContent draws them.
 */
sealed interface HomeListItem

/** The continue-watching row; HomeFeedContent draws it from HomeState.continueWatching. */
object TrackHolder : HomeListItem
