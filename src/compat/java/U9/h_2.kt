// Compat: stands for okio.Buffer (U9.h_2); a type alias, so every use is the library class itself.
package U9

typealias h_2 = okio.Buffer
