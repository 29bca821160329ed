package musicdata

import javax.inject.Inject
import music.remote.DataSource

/**
 * The music repository the music use cases share (SwitchingProvider id 27 builds it around the
 * remote source, as app.wrapper.DataSourceWrapper): the use cases reach the backend through its
 * [repository].
 */
class DataSourceWrapper @Inject constructor(val repository: DataSource)
