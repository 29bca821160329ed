/*
 * Acts as a one-argument function whose result depends on kind. The results are constants (Unit,
 * true, null, -1, an empty list), sort keys read from a SearchRow, SQL work on a SqlConnection
 * passed as the argument, SQL LIKE fragments, scroll states built from a two-element list, and
 * text delete commands. Each SQL branch prepares one statement and closes it in finally, so it is
 * closed whether stepping succeeds or throws. Any kind above 28 falls to the forward-delete
 * branch.
 */
package app.tv.ui

import app.content.CapturingFunction
import app.db.entity.ActiveSessionEntity
import app.db.entity.DownloadEntity
import app.editcommand.DeleteAroundCommand
import app.lazygrid.GridScrollState
import app.lazylist.ListScrollState
import app.lazylist.SessionScope
import app.net.tls.CursorColumnUtil
import app.pager.PagerScrollState
import app.search.SearchRow
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.sqlite.SqlConnection
import app.textinput.TextInputState
import app.textlayout.TextBoundaries
import com.branodor.features.radio.data.model.RadioStationModel

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class DispatchFunction(
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Ignores scope and always creates kind 19, whose invoke returns Unit.
     */
    constructor(kind: Int, scope: SessionScope) : this(19)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> true
            3 -> Unit
            4 -> true
            5 -> Unit
            6 -> Unit
            // Kinds 7 to 10 each return one of four sort keys from a SearchRow.
            7 -> (input as SearchRow).sortPrimary
            8 -> (input as SearchRow).sortSecondary
            9 -> (input as SearchRow).sortTertiary
            10 -> (input as SearchRow).sortQuaternary
            11 -> {
                val connection = input as SqlConnection
                // Removes only the row with id 1, and returns Unit whether or not that row
                // existed.
                val statement = connection.prepare("DELETE FROM active_session WHERE id = 1")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> {
                val connection = input as SqlConnection
                val statement = connection.prepare("SELECT * FROM active_session WHERE id = 1")
                try {
                    // Column indices are looked up by name before stepping, so the read does not
                    // depend on column order.
                    val idIndex = CursorColumnUtil.columnIndex(statement, "id")
                    val profileIdIndex = CursorColumnUtil.columnIndex(statement, "profile_id")
                    val profileNameIndex = CursorColumnUtil.columnIndex(statement, "profile_name")
                    val avatarFileIndex = CursorColumnUtil.columnIndex(statement, "avatar_file")
                    val updatedAtIndex = CursorColumnUtil.columnIndex(statement, "updated_at")
                    // Only the first row is read; when no row matches, the result is null.
                    if (statement.step()) {
                        ActiveSessionEntity(
                            statement.getLong(idIndex).toInt(),
                            statement.getText(profileIdIndex),
                            statement.getText(profileNameIndex),
                            statement.getText(avatarFileIndex),
                            statement.getLong(updatedAtIndex),
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            13 -> {
                val connection = input as SqlConnection
                // Rows come newest first by downloaded_at; an empty table yields an empty list.
                val statement = connection.prepare("SELECT * FROM downloads ORDER BY downloaded_at DESC")
                try {
                    val idIndex = CursorColumnUtil.columnIndex(statement, "id")
                    val contentIdIndex = CursorColumnUtil.columnIndex(statement, "content_id")
                    val contentTypeIndex = CursorColumnUtil.columnIndex(statement, "content_type")
                    val titleIndex = CursorColumnUtil.columnIndex(statement, "title")
                    val posterUrlIndex = CursorColumnUtil.columnIndex(statement, "poster_url")
                    val subtitleIndex = CursorColumnUtil.columnIndex(statement, "subtitle")
                    val profileIdIndex = CursorColumnUtil.columnIndex(statement, "perfil_id")
                    val statusIndex = CursorColumnUtil.columnIndex(statement, "status")
                    val progressIndex = CursorColumnUtil.columnIndex(statement, "progress_percent")
                    val fileSizeIndex = CursorColumnUtil.columnIndex(statement, "file_size_bytes")
                    val localPathIndex = CursorColumnUtil.columnIndex(statement, "local_path")
                    val downloadedAtIndex = CursorColumnUtil.columnIndex(statement, "downloaded_at")
                    val securityTokenIndex = CursorColumnUtil.columnIndex(statement, "security_token")
                    val seriesNameIndex = CursorColumnUtil.columnIndex(statement, "series_name")
                    val downloads = ArrayList<DownloadEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val contentId = statement.getText(contentIdIndex)
                        val contentType = statement.getText(contentTypeIndex)
                        val title = statement.getText(titleIndex)
                        val posterUrl = statement.getText(posterUrlIndex)
                        // Only subtitle, perfil_id, local_path, security_token and series_name are
                        // checked for null; the other columns are read directly.
                        val subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex)
                        val profileId = if (statement.isNull(profileIdIndex)) null else statement.getText(profileIdIndex)
                        val status = statement.getText(statusIndex)
                        val progress = statement.getLong(progressIndex).toInt()
                        val fileSize = statement.getLong(fileSizeIndex)
                        val localPath = if (statement.isNull(localPathIndex)) null else statement.getText(localPathIndex)
                        val downloadedAt = statement.getLong(downloadedAtIndex)
                        val securityToken = if (statement.isNull(securityTokenIndex)) null else statement.getText(securityTokenIndex)
                        val seriesName = if (statement.isNull(seriesNameIndex)) null else statement.getText(seriesNameIndex)
                        downloads.add(
                            DownloadEntity(
                                id, contentId, contentType, title, posterUrl, subtitle, profileId,
                                status, progress, fileSize, localPath, downloadedAt, securityToken, seriesName,
                            ),
                        )
                    }
                    downloads
                } finally {
                    statement.close()
                }
            }
            // The Kotlin escape leaves a single backslash inside the quotes, so the bound pattern
            // can use it to escape % and _ literally.
            14 -> "titulo_normalizado LIKE ? ESCAPE '\\'"
            15 -> "alterno_normalizado LIKE ? ESCAPE '\\'"
            16 -> {
                val connection = input as SqlConnection
                // Deletes every row of search_index.
                val statement = connection.prepare("DELETE FROM search_index")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            17 -> (input as RadioStationModel).id
            18 -> {
                // Needs at least two numeric entries, which are converted to Int; for example, [3,
                // 120] gives ListScrollState(3, 120).
                val list = input as List<*>
                ListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            19 -> Unit
            20 -> null
            21 -> {
                val list = input as List<*>
                GridScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            22 -> emptyList<Any?>()
            23 -> -1
            24 -> {
                val list = input as List<*>
                // Unlike kinds 18 and 21, the entries must already be an Int and a Float; the
                // whole list is also captured by CapturingFunction(1, list).
                PagerScrollState(list[0] as Int, list[1] as Float, CapturingFunction(1, list))
            }
            25 -> {
                (input as SemanticsReceiver).set(SemanticsKeys.markerKey, Unit)
                Unit
            }
            26 -> Unit
            27 -> Unit
            28 -> {
                // Delete command for the code point (or emoji) just before the selection end.
                val state = input as TextInputState
                val text = state.annotated.text
                // The low 32 bits of the packed selection are the end offset; a selection whose
                // low word is 7 gives end 7.
                val end = (state.selection and 0xffffffffL).toInt()
                // At end 0 nothing precedes the cursor, so the result is null.
                val previous = if (end > 0) {
                    val finder = TextBoundaries.emojiFinder()
                    // Without an emoji finder, or when it finds no emoji start, the code steps
                    // back one code point: for 'a' followed by a surrogate-pair character, end 3
                    // gives previous 1, so two chars are deleted.
                    if (finder == null) {
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        val start = finder.emojiStart(text, end - 1)
                        if (start < 0) Character.offsetByCodePoints(text, end, -1) else start
                    }
                } else {
                    -1
                }
                // The chars to delete before the cursor are counted as end - previous, with none
                // after it.
                if (previous != -1) DeleteAroundCommand(end - previous, 0) else null
            }
            else -> {
                // Delete command up to the next boundary after the selection end.
                val state = input as TextInputState
                val text = state.annotated.text
                val end = (state.selection and 0xffffffffL).toInt()
                // A result of -1 means there is no boundary, giving null; otherwise, for example,
                // end 2 with next 4 deletes the 2 chars after the cursor.
                val next = TextBoundaries.nextBoundary(end, text)
                if (next != -1) DeleteAroundCommand(0, next - end) else null
            }
        }
    }
}
