/*
 * Answers suggestion queries. query() normalizes the URI text, searchIndex() builds a
 * parameterized LIKE query over search_index and runs it through the DAO, and each result becomes
 * a suggestion row. onCreate() must set the lateinit DAO before query() runs. The write methods do
 * nothing.
 */
package com.branodor.app.search

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.DownloadDao
import com.branodor.app.data.escapeLike
import app.db.entity.SearchIndexEntity
import com.branodor.app.genre.custom.TitleNormalizer
import dagger.hilt.android.EntryPointAccessors

/**
 * Search-suggestion ContentProvider backed by the local `search_index` table.
 * The last path segment of the query URI is the search text; `relacionados=1`
 * matches any token instead of all tokens.
 */
class ContentSearchSuggestionProvider : ContentProvider() {

    lateinit var searchIndexDao: DownloadDao

    override fun onCreate(): Boolean {
        // Without a context, creation reports failure and searchIndexDao stays unset.
        val applicationContext = context?.applicationContext ?: return false
        searchIndexDao = EntryPointAccessors.fromApplication(
            applicationContext,
            ContentSearchEntryPoint::class.java
        ).searchIndexDao()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // A missing path segment becomes empty, and the blank check below then returns the cursor
        // with no rows.
        val query = uri.lastPathSegment ?: ""
        // These column names follow the SearchManager suggestion names, so the cursor can be read
        // as suggestions.
        val cursor = MatrixCursor(
            arrayOf(
                "_id",
                "suggest_text_1",
                "suggest_text_2",
                "suggest_result_card_image",
                "suggest_intent_action",
                "suggest_intent_data"
            )
        )
        if (!query.isBlank()) {
            // Any other value, including an absent parameter, keeps the AND matching.
            val relacionados = uri.getQueryParameter("relacionados") == "1"
            // The text goes through TitleNormalizer, as stored titles do in the sync worker, so
            // both sides are compared in the same form.
            val normalized = TitleNormalizer.normalize(query)
            val results = searchIndex(normalized, relacionados)
            results.forEachIndexed { index, entry ->
                cursor.addRow(
                    arrayOf<Any?>(
                        index.toLong(),
                        entry.displayTitle,
                        entry.year?.toString(),
                        entry.posterPath,
                        "android.intent.action.VIEW",
                        "branodor://" + entry.contentType + "/" + entry.contentId
                    )
                )
            }
        }
        return cursor
    }

    // Every token must match (AND) unless matchAnyToken is set (OR); exact matches sort first,
    // then prefix matches, then shorter titles and higher scores.
    private fun searchIndex(q: String, matchAnyToken: Boolean): List<SearchIndexEntity> {
        // For example, "  star  wars " yields the tokens [star, wars], and input that is only
        // whitespace yields an empty list.
        val tokens = q.trim().split(Regex("\\s+")).filter { !it.isBlank() }
        if (tokens.isEmpty()) return emptyList()
        val joiner = if (!matchAnyToken) " AND " else " OR "
        // The tokens are joined within each column, so under AND every token must appear in the
        // main title, or every token in the alternate title. Matches split across the two titles
        // do not count.
        val tituloClauses = tokens.joinToString(joiner) { "titulo_normalizado LIKE ? ESCAPE '\\'" }
        val alternoClauses = tokens.joinToString(joiner) { "alterno_normalizado LIKE ? ESCAPE '\\'" }
        // The capacity is two patterns per token plus the five ORDER BY and LIMIT arguments. With
        // two tokens, that is 9.
        val args = ArrayList<Any>(tokens.size * 2 + 5)
        // Arguments bind positionally. They must follow the SQL order: main-title patterns,
        // alternate patterns, the two equality values, the two prefix patterns, then the limit.
        for (token in tokens) {
            args.add("%" + escapeLike(token) + "%")
        }
        for (token in tokens) {
            args.add("%" + escapeLike(token) + "%")
        }
        // The equality checks take the normalized query unescaped, because = does not treat
        // wildcards specially.
        args.add(q)
        args.add(q)
        // The prefix patterns give rank 1 to titles that start with the whole query.
        args.add(escapeLike(q) + "%")
        args.add(escapeLike(q) + "%")
        // This is the limit value. At most 20 suggestions are returned.
        args.add(20)
        // Example: for the query "star", a title equal to "star" ranks 0, "star wars" ranks 1, and
        // "lone star" ranks 2. Within a rank, shorter titles come first, then higher puntuacion,
        // with null counting as 0.
        val sql = "SELECT * FROM search_index WHERE ((" + tituloClauses + ") OR (" + alternoClauses +
            ")) ORDER BY CASE WHEN titulo_normalizado = ? OR alterno_normalizado = ? THEN 0               WHEN titulo_normalizado LIKE ? ESCAPE '\\'                 OR alterno_normalizado LIKE ? ESCAPE '\\' THEN 1               ELSE 2 END, LENGTH(titulo_normalizado), COALESCE(puntuacion,0) DESC LIMIT ?"
        return searchIndexDao.searchRaw(SimpleSQLiteQuery(sql, args.toTypedArray()))
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    // Query-only contract. Mutation paths return 0 / null.
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    /**
     * Nothing is deleted, so the count is always 0.
     */
    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    /**
     * Nothing is updated, so the count is always 0.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
