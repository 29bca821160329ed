package app.feature.repository

/**
 * Only holds [repository]; it adds no behavior of its own.
 */
class RepositoryWrapper(val repository: BrowseRepository)
