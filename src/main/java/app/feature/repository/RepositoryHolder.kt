package app.feature.repository

/**
 * Holds [repository]; every [kind] stores the same repository.
 */
class RepositoryHolder(
    val repository: BrowseRepository,
    kind: Int
)
