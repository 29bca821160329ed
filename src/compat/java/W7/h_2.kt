// Compat: stands for kotlin.coroutines.CoroutineContext (the minified code names it W7.h_2); a type
// alias, so every use is the stdlib interface itself.
package W7

typealias h_2 = kotlin.coroutines.CoroutineContext
