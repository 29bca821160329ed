/*
 * Written from DownloadWorker, its caller: the same function stands in app/compose2/ComposeHelpers.kt
 * (the minifier's merged holder, not in the build), whose body it repeats.
 */
package util

import java.security.MessageDigest

/** SHA-256 of the UTF-8 bytes of [input], as 64 lowercase hex digits. */
fun sha256Hex(input: String): String {
    val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
    val bytes: ByteArray = input.toByteArray(Charsets.UTF_8)
    return instance.digest(bytes).joinToString("") { "%02x".format(it) }
}
