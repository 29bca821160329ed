// Compat: stands for okhttp3.MediaType (G9.t_2); a type alias, so every use is the library class itself.
package G9

typealias t_2 = okhttp3.MediaType
