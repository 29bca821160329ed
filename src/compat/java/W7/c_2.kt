// Compat: stands for kotlin.coroutines.Continuation (the minified code names it W7.c_2); a type alias,
// so every use is the stdlib interface itself.
package W7

typealias c_2<T> = kotlin.coroutines.Continuation<T>
