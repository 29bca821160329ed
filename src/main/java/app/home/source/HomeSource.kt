package app.home.source

import app.home.HomeViewModelSource

/**
 * HomeViewModel's handle on HomeViewModelSource, as SwitchingProvider2 builds it (RepoHolder with
 * selectors 1, 2 and 0 for the hero items, the sections and continue watching). Its fetches call
 * [repo]; kind is only a constructor parameter and is never stored.
 */
class HomeSource(val repo: HomeViewModelSource, kind: Int)
