// Compat: stands for okhttp3.RequestBody (G9.A_2). The type is the library class itself; the
// two-argument constructor the minified code calls is R8's inlined body of
// ByteString.toRequestBody(contentType), which this function hands on to.
package G9

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString

typealias A_2 = RequestBody

/** ByteString.toRequestBody(contentType) */
fun A_2(contentType: MediaType?, content: ByteString): RequestBody = content.toRequestBody(contentType)
