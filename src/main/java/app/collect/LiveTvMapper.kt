package app.collect

import app.livetv.LiveTvRepository

/** Stand-in: the radio repository's holder as the app's providers build it (over [repository]). */
class LiveTvMapper(val repository: LiveTvRepository)
