package home.remote

/**
 * Written for the gap the mappers of HomeRemoteDataSource call as the obfuscated Q_2.f(titulo):
 * the title as shown, with a trailing "(YYYY)" year suffix taken off, as SearchIndexSyncWorker
 * does for its displayTitle.
 */
fun displayTitle(title: String): String = title.replace(Regex("""\s*\(\d{4}\)\s*$"""), "").trim()
