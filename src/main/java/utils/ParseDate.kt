package utils

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Milliseconds since the epoch of a server date (ISO-8601, e.g. "2024-05-01T10:00:00Z" or with an
 * offset; a date-time without offset is read as UTC, and "yyyy-MM-dd HH:mm:ss" is accepted too).
 * Null or unparseable input gives null.
 */
fun parseDateToMillis(value: String?): Long? {
    if (value.isNullOrBlank()) return null
    return runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(value.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
}
