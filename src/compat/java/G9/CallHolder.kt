// Compat: stands for okhttp3.ConnectionPool's constructor as R8 left it with the other arguments folded in:
// CallHolder(maxIdleConnections) = ConnectionPool(maxIdleConnections, 5, MINUTES), the library's default
// keep-alive. (The decompiler gave the class the name of the app's own app.util.CallHolder.)
@file:JvmName("CallHolderKt")

package G9

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

fun CallHolder(maxIdleConnections: Int): ConnectionPool = ConnectionPool(maxIdleConnections, 5, TimeUnit.MINUTES)
