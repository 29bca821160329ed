// Compat: stands for kotlin.jvm.functions.Function2 (the minified code names it g8.n_2); a type alias,
// so every use is the stdlib interface itself.
package g8

typealias n_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
