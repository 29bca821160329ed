package app.collect

import app.livetv.LiveTvRepository

/** The radio repository's holder as the app's providers build it (over [repository]). */
class LiveTvMapper(val repository: LiveTvRepository)
