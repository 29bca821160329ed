/*
 * Implements a Function1 whose single invoke dispatches on a fixed mode number and uses the stored
 * query in every branch. Modes 0 and 1 compute the same two title sort keys as rankResults. Modes
 * 2 to 7 run SQL on a passed SQLiteConnection against the downloads and playback_progress tables,
 * closing each statement in finally. Modes 9 to 18 pass the query and a payload to local cache
 * objects. The other modes hand the query to calls on a z_2 receiver, merge it with a string or
 * return it. Each mode's argument type is enforced only by a cast.
 */
package app.home.ui

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entity.DownloadEntity
import app.db.entity.PlaybackProgressEntity
import app.text.CompositionUtil
import com.branodor.app.genre.custom.TitleNormalizer
import com.branodor.features.home.data.local.HomeCachePayload
import com.branodor.features.home.data.local.HomeLocalCache
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.movies.data.local.MoviesListCachePayload
import com.branodor.features.movies.data.local.MoviesListLocalCache
import com.branodor.features.music.data.local.ZennoTecCachePayload
import com.branodor.features.music.data.local.ZennoTecLocalCache
import com.branodor.features.radio.data.local.RadioListCachePayload
import com.branodor.features.radio.data.local.RadioListLocalCache
import com.branodor.features.series.data.local.SeriesListCachePayload
import com.branodor.features.series.data.local.SeriesListLocalCache
import e1.g_2
import e1.v_2
import e1.x_2
import e1.z_2

/**
 * Both properties are vals, so one instance always answers for the same query and mode; a
 * different mode needs a new instance.
 */
class SearchFunction(val query: String, val mode: Int) : Function1<Any?, Any?> {
    /**
     * p1 is untyped and each branch casts it first, so a wrong or null argument throws at that
     * cast (ClassCastException for a wrong type) before the branch does any work.
     */
    override fun invoke(p1: Any?): Any? {
        val p = query
        // Branches yield different types (Int, DownloadEntity?, a list, PlaybackProgressEntity?,
        // Unit, String or whatever the called function returns), so callers must know which mode
        // they built.
        return when (mode) {
            // Returns a match-kind rank from 0 to 3, testing top to bottom so a title passing
            // several tests gets the smallest number and 3 means none passed; these are the same
            // tests as the first comparator in rankResults.
            0 -> {
                val item = p1 as HomeItemModel
                // Only the title is normalized here; the query is used exactly as stored, while
                // rankResults normalizes its query first, so the two agree only when p is already
                // normalized.
                val title = TitleNormalizer.normalize(item.titulo)
                when {
                    v9.l.U(false, title, p) -> 0
                    // s0 gets the title and a one-element char array holding a space; if any
                    // element it returns passes the rank-0 test, the rank is 1.
                    v9.e_2.s0(title, charArrayOf(' ')).any { v9.l.U(false, it, p) } -> 1
                    v9.e_2.X(title, p, false) -> 2
                    else -> 3
                }
            }
            // Returns the int from g0 on the normalized title and raw query, with a negative
            // result replaced by Int.MAX_VALUE; as a sort key that puts such items after every
            // item with a non-negative value, as in rankResults' second comparator.
            1 -> {
                val item = p1 as HomeItemModel
                val title = TitleNormalizer.normalize(item.titulo)
                // The extra arguments 0, false and 6 are passed exactly as in rankResults, and the
                // query is again not normalized.
                val ix = v9.e_2.g0(title, p, 0, false, 6)
                if (ix < 0) Int.MAX_VALUE else ix
            }
            // Looks up one completed download by content id and returns a DownloadEntity, or null
            // when no row matches.
            2 -> {
                val _connection = p1 as SQLiteConnection
                // The status is a literal in the SQL, so only the content id is bound; LIMIT 1
                // plus the single step below reads at most one row, and without ORDER BY which of
                // several completed rows for that content id comes back is not fixed.
                val _stmt = _connection.prepare("SELECT * FROM downloads WHERE content_id = ? AND status = 'COMPLETED' LIMIT 1")
                try {
                    // Parameter indexes are 1-based; the query string is bound as text to the only
                    // placeholder.
                    _stmt.bindText(1, p)
                    // Column positions are resolved by name once, before stepping, so the order of
                    // SELECT * columns does not matter; a missing column throws before any row is
                    // read, and finally still closes the statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "poster_url")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfPerfilId: Int = getColumnIndexOrThrow(_stmt, "perfil_id")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progress_percent")
                    val _columnIndexOfFileSizeBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_bytes")
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
                    val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloaded_at")
                    val _columnIndexOfSecurityToken: Int = getColumnIndexOrThrow(_stmt, "security_token")
                    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "series_name")
                    val _result: DownloadEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                        val _tmpContentType: String
                        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpPosterUrl: String
                        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        // Only subtitle, perfil_id, local_path, security_token and series_name are
                        // checked with isNull; the other columns are read directly as non-null
                        // values.
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpPerfilId: String?
                        if (_stmt.isNull(_columnIndexOfPerfilId)) {
                            _tmpPerfilId = null
                        } else {
                            _tmpPerfilId = _stmt.getText(_columnIndexOfPerfilId)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpProgressPercent: Int
                        // The integer is read as Long and narrowed with toInt, which keeps the low
                        // 32 bits: 100 stays 100, while 4294967396 would also become 100.
                        _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
                        val _tmpFileSizeBytes: Long
                        _tmpFileSizeBytes = _stmt.getLong(_columnIndexOfFileSizeBytes)
                        val _tmpLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPath)) {
                            _tmpLocalPath = null
                        } else {
                            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                        }
                        val _tmpDownloadedAt: Long
                        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                        val _tmpSecurityToken: String?
                        if (_stmt.isNull(_columnIndexOfSecurityToken)) {
                            _tmpSecurityToken = null
                        } else {
                            _tmpSecurityToken = _stmt.getText(_columnIndexOfSecurityToken)
                        }
                        val _tmpSeriesName: String?
                        if (_stmt.isNull(_columnIndexOfSeriesName)) {
                            _tmpSeriesName = null
                        } else {
                            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                        }
                        // Arguments are positional, so their order must match DownloadEntity's
                        // constructor; adding or reordering a column means editing this call and
                        // the matching calls in modes 3, 4 and 5.
                        _result = DownloadEntity(_tmpId,_tmpContentId,_tmpContentType,_tmpTitle,_tmpPosterUrl,_tmpSubtitle,_tmpPerfilId,_tmpStatus,_tmpProgressPercent,_tmpFileSizeBytes,_tmpLocalPath,_tmpDownloadedAt,_tmpSecurityToken,_tmpSeriesName)
                    } else {
                        _result = null
                    }
                    // This value is returned after finally has closed the statement.
                    _result
                } finally {
                    // Runs on success and on any exception, so the prepared statement is closed on
                    // every path out of the try.
                    _stmt.close()
                }
            }
            // Same row mapping as mode 2, but keyed by download id and without a status filter;
            // returns the first row as a DownloadEntity, or null.
            3 -> {
                val _connection = p1 as SQLiteConnection
                // There is no LIMIT, but only one step() is made, so at most one row becomes an
                // entity.
                val _stmt = _connection.prepare("SELECT * FROM downloads WHERE id = ?")
                try {
                    _stmt.bindText(1, p)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "poster_url")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfPerfilId: Int = getColumnIndexOrThrow(_stmt, "perfil_id")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progress_percent")
                    val _columnIndexOfFileSizeBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_bytes")
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
                    val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloaded_at")
                    val _columnIndexOfSecurityToken: Int = getColumnIndexOrThrow(_stmt, "security_token")
                    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "series_name")
                    val _result: DownloadEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                        val _tmpContentType: String
                        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpPosterUrl: String
                        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpPerfilId: String?
                        if (_stmt.isNull(_columnIndexOfPerfilId)) {
                            _tmpPerfilId = null
                        } else {
                            _tmpPerfilId = _stmt.getText(_columnIndexOfPerfilId)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpProgressPercent: Int
                        _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
                        val _tmpFileSizeBytes: Long
                        _tmpFileSizeBytes = _stmt.getLong(_columnIndexOfFileSizeBytes)
                        val _tmpLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPath)) {
                            _tmpLocalPath = null
                        } else {
                            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                        }
                        val _tmpDownloadedAt: Long
                        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                        val _tmpSecurityToken: String?
                        if (_stmt.isNull(_columnIndexOfSecurityToken)) {
                            _tmpSecurityToken = null
                        } else {
                            _tmpSecurityToken = _stmt.getText(_columnIndexOfSecurityToken)
                        }
                        val _tmpSeriesName: String?
                        if (_stmt.isNull(_columnIndexOfSeriesName)) {
                            _tmpSeriesName = null
                        } else {
                            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                        }
                        _result = DownloadEntity(_tmpId,_tmpContentId,_tmpContentType,_tmpTitle,_tmpPosterUrl,_tmpSubtitle,_tmpPerfilId,_tmpStatus,_tmpProgressPercent,_tmpFileSizeBytes,_tmpLocalPath,_tmpDownloadedAt,_tmpSecurityToken,_tmpSeriesName)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Returns every download with the given perfil_id, newest downloaded_at first, as a
            // list that is empty when nothing matches.
            4 -> {
                val _connection = p1 as SQLiteConnection
                // Rows whose perfil_id is NULL never match, because NULL = ? is never true in SQL.
                val _stmt = _connection.prepare("SELECT * FROM downloads WHERE perfil_id = ? ORDER BY downloaded_at DESC")
                try {
                    _stmt.bindText(1, p)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "poster_url")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfPerfilId: Int = getColumnIndexOrThrow(_stmt, "perfil_id")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progress_percent")
                    val _columnIndexOfFileSizeBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_bytes")
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
                    val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloaded_at")
                    val _columnIndexOfSecurityToken: Int = getColumnIndexOrThrow(_stmt, "security_token")
                    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "series_name")
                    // A new list is built on each call, so a caller can keep or change it without
                    // affecting later calls.
                    val _result: MutableList<DownloadEntity> = ArrayList<DownloadEntity>()
                    // Each step() advances one row until it returns false; the column positions
                    // found above are reused for every row.
                    while (_stmt.step()) {
                        val _item: DownloadEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                        val _tmpContentType: String
                        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpPosterUrl: String
                        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpPerfilId: String?
                        if (_stmt.isNull(_columnIndexOfPerfilId)) {
                            _tmpPerfilId = null
                        } else {
                            _tmpPerfilId = _stmt.getText(_columnIndexOfPerfilId)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpProgressPercent: Int
                        _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
                        val _tmpFileSizeBytes: Long
                        _tmpFileSizeBytes = _stmt.getLong(_columnIndexOfFileSizeBytes)
                        val _tmpLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPath)) {
                            _tmpLocalPath = null
                        } else {
                            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                        }
                        val _tmpDownloadedAt: Long
                        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                        val _tmpSecurityToken: String?
                        if (_stmt.isNull(_columnIndexOfSecurityToken)) {
                            _tmpSecurityToken = null
                        } else {
                            _tmpSecurityToken = _stmt.getText(_columnIndexOfSecurityToken)
                        }
                        val _tmpSeriesName: String?
                        if (_stmt.isNull(_columnIndexOfSeriesName)) {
                            _tmpSeriesName = null
                        } else {
                            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                        }
                        _item = DownloadEntity(_tmpId,_tmpContentId,_tmpContentType,_tmpTitle,_tmpPosterUrl,_tmpSubtitle,_tmpPerfilId,_tmpStatus,_tmpProgressPercent,_tmpFileSizeBytes,_tmpLocalPath,_tmpDownloadedAt,_tmpSecurityToken,_tmpSeriesName)
                        // Rows are appended in the order the query returns them, so the SQL ORDER
                        // BY sets the list order.
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Returns all downloads with the given content id, whatever their status, or an empty
            // list when none match.
            5 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM downloads WHERE content_id = ?")
                try {
                    _stmt.bindText(1, p)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "poster_url")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfPerfilId: Int = getColumnIndexOrThrow(_stmt, "perfil_id")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progress_percent")
                    val _columnIndexOfFileSizeBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_bytes")
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
                    val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloaded_at")
                    val _columnIndexOfSecurityToken: Int = getColumnIndexOrThrow(_stmt, "security_token")
                    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "series_name")
                    // Filled in step order; with no ORDER BY in this SQL, the row order is
                    // whatever SQLite produces and is not guaranteed.
                    val _result: MutableList<DownloadEntity> = ArrayList<DownloadEntity>()
                    while (_stmt.step()) {
                        val _item: DownloadEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                        val _tmpContentType: String
                        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpPosterUrl: String
                        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpPerfilId: String?
                        if (_stmt.isNull(_columnIndexOfPerfilId)) {
                            _tmpPerfilId = null
                        } else {
                            _tmpPerfilId = _stmt.getText(_columnIndexOfPerfilId)
                        }
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpProgressPercent: Int
                        _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
                        val _tmpFileSizeBytes: Long
                        _tmpFileSizeBytes = _stmt.getLong(_columnIndexOfFileSizeBytes)
                        val _tmpLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPath)) {
                            _tmpLocalPath = null
                        } else {
                            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                        }
                        val _tmpDownloadedAt: Long
                        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                        val _tmpSecurityToken: String?
                        if (_stmt.isNull(_columnIndexOfSecurityToken)) {
                            _tmpSecurityToken = null
                        } else {
                            _tmpSecurityToken = _stmt.getText(_columnIndexOfSecurityToken)
                        }
                        val _tmpSeriesName: String?
                        if (_stmt.isNull(_columnIndexOfSeriesName)) {
                            _tmpSeriesName = null
                        } else {
                            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                        }
                        _item = DownloadEntity(_tmpId,_tmpContentId,_tmpContentType,_tmpTitle,_tmpPosterUrl,_tmpSubtitle,_tmpPerfilId,_tmpStatus,_tmpProgressPercent,_tmpFileSizeBytes,_tmpLocalPath,_tmpDownloadedAt,_tmpSecurityToken,_tmpSeriesName)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes the download with the given id; nothing reports how many rows were removed,
            // and an unknown id changes nothing.
            6 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM downloads WHERE id = ?")
                try {
                    _stmt.bindText(1, p)
                    // A single step() executes the DELETE; its Boolean result is discarded.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Makes the branch's value Unit rather than the value of the try expression.
                Unit
            }
            // Returns the most recently updated playback_progress row whose content_id matches the
            // bound pattern, or null.
            7 -> {
                val _connection = p1 as SQLiteConnection
                // The query is bound as a LIKE pattern, so any % or _ it contains act as
                // wildcards, and SQLite's default LIKE ignores ASCII case.
                val _stmt = _connection.prepare("SELECT * FROM playback_progress WHERE content_id LIKE ? ORDER BY updated_at DESC LIMIT 1")
                try {
                    _stmt.bindText(1, p)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
                    val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profile_id")
                    val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "position_ms")
                    val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
                    val _result: PlaybackProgressEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                        val _tmpProfileId: String
                        // profile_id is read without an isNull check; every column of this entity
                        // is taken as non-null.
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        val _tmpPositionMs: Long
                        _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
                        val _tmpDurationMs: Long
                        _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // Argument order must match PlaybackProgressEntity's constructor
                        // parameters.
                        _result = PlaybackProgressEntity(_tmpId,_tmpContentId,_tmpProfileId,_tmpPositionMs,_tmpDurationMs,_tmpUpdatedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Checks only that p1 is an Int, ignores its value and returns the query; any other
            // argument throws at the cast.
            8 -> {
                p1 as Int
                val value = p
                value
            }
            // For the home cache, mode 9 calls withKey and mode 10 calls forKey, the reverse of
            // the MoviesList, ZennoTec, RadioList and SeriesList pairs, where the lower mode calls
            // forKey.
            9 -> HomeLocalCache.withKey(p, p1 as HomeCachePayload)
            10 -> HomeLocalCache.forKey(p, p1 as HomeCachePayload)
            // In every cache mode the query is the first argument and the cast payload the second;
            // the branch returns whatever the cache call returns.
            11 -> MoviesListLocalCache.forKey(p, p1 as MoviesListCachePayload)
            12 -> MoviesListLocalCache.withKey(p, p1 as MoviesListCachePayload)
            13 -> ZennoTecLocalCache.forKey(p, p1 as ZennoTecCachePayload)
            14 -> ZennoTecLocalCache.withKey(p, p1 as ZennoTecCachePayload)
            15 -> RadioListLocalCache.forKey(p, p1 as RadioListCachePayload)
            16 -> RadioListLocalCache.withKey(p, p1 as RadioListCachePayload)
            17 -> SeriesListLocalCache.forKey(p, p1 as SeriesListCachePayload)
            18 -> SeriesListLocalCache.withKey(p, p1 as SeriesListCachePayload)
            // Modes 19 and 20 differ only in calling x_2.c or x_2.d with the z_2 argument and the
            // query, and return that call's result.
            19 -> x_2.c(p1 as z_2, p)
            20 -> x_2.d(p1 as z_2, p)
            // Calls x_2.c and then x_2.f with 5 on the same receiver and returns the result of
            // x_2.f; mode 26 and the else branch repeat this body.
            21 -> {
                val thiz = p1 as z_2
                x_2.c(thiz, p)
                x_2.f(thiz, 5)
            }
            // Calls x_2.d first and thiz.a second; the branch's value is the result of thiz.a.
            22 -> {
                val thiz = p1 as z_2
                x_2.d(thiz, p)
                thiz.a(v_2.u, 0f)
            }
            // Here thiz.a runs before x_2.d, the reverse of mode 22, and the branch returns the
            // result of x_2.d.
            23 -> {
                val thiz = p1 as z_2
                thiz.a(v_2.k, g_2(1))
                x_2.d(thiz, p)
            }
            // Passes the query straight to thiz.a together with v_2.M and returns that result.
            24 -> {
                val thiz = p1 as z_2
                thiz.a(v_2.M, p)
            }
            // Combines the string argument with the query: when i0 holds for the argument, the
            // longer of the two is returned; otherwise CompositionUtil.join receives the query
            // first and the argument second.
            25 -> {
                val key = p1 as String
                if (v9.e_2.i0(key)) {
                    // Ties keep the argument: with key "abc" and query "xyz" the result is "abc",
                    // and with key "ab" and query "abc" it is the query "abc".
                    if (key.length >= p.length) key else p
                } else {
                    CompositionUtil.join(p, key)
                }
            }
            // Identical to mode 21 and the else branch, so changing one of the three without the
            // others makes them diverge.
            26 -> {
                val thiz = p1 as z_2
                x_2.c(thiz, p)
                x_2.f(thiz, 5)
            }
            else -> {
                val thiz = p1 as z_2
                x_2.c(thiz, p)
                x_2.f(thiz, 5)
            }
        }
    }
}
