package app.radio.domain

import app.collect.LiveTvMapper

/**
 * Keeps one LiveTvMapper, fixed when constructed.
 */
class RepositoryHolder(
    val repository: LiveTvMapper,
)
