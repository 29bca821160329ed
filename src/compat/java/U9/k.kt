// Compat: stands for okio.ByteString (U9.k); a type alias, so every use is the library class itself.
package U9

typealias k = okio.ByteString
