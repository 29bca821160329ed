/*
 * Packs many small one-argument lambdas used by navigation and list code into one class that
 * branches on a fixed ordinal. Each case casts arg to the type it expects, so passing the wrong
 * type throws ClassCastException. The cases either change a builder and return Unit, or derive a
 * key or value from arg. Some cases create further NavigationLambda instances as nested builder
 * blocks; for example, 20 passes an instance with ordinal 21 to popUpTo. Any ordinal above 28
 * returns arg unchanged.
 */
package app.account

import G.x_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavArgumentBuilder
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorSesion
import com.branodor.features.offline.data.model.DownloadModel
import java.io.File

/**
 * NavigationLambda
 *
 * Single-argument lambdas for navigation options, navigation arguments,
 * lazy item spans and item keys, selected by [ordinal].
 */
class NavigationLambda(
    val ordinal: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (ordinal) {
            0 -> {
                (arg as PopUpToBuilder).inclusive = true
                return Unit
            }
            1 -> {
                // Builds the path of "artista.webp" inside the given directory. Creating the File
                // object does not touch the disk.
                val file = arg as File
                return File(file, "artista.webp")
            }
            2 -> {
                // Returns only the entry's key; ordinals 11 and 15 repeat this case.
                val entry = arg as Map.Entry<*, *>
                return entry.key
            }
            3 -> {
                // Ordinals 3 and 4 both set the argument type to NavType.StringType.
                val builder = arg as NavArgumentBuilder
                val type: NavType<*> = NavType.StringType
                builder.type = type
                return Unit
            }
            4 -> {
                val builder = arg as NavArgumentBuilder
                val type: NavType<*> = NavType.StringType
                builder.type = type
                return Unit
            }
            5 -> {
                // This case ignores arg entirely and builds its result from x_2.b. Ordinals 7, 9,
                // 12, 14 and 16 repeat it exactly.
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            6 -> {
                // The DownloadModel id is the result here and in ordinals 8, 10, 13, 17 and 18.
                val model = arg as DownloadModel
                return model.id
            }
            7 -> {
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            8 -> {
                val model = arg as DownloadModel
                return model.id
            }
            9 -> {
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            10 -> {
                val model = arg as DownloadModel
                return model.id
            }
            11 -> {
                val entry = arg as Map.Entry<*, *>
                return entry.key
            }
            12 -> {
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            13 -> {
                val model = arg as DownloadModel
                return model.id
            }
            14 -> {
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            15 -> {
                val entry = arg as Map.Entry<*, *>
                return entry.key
            }
            16 -> {
                val span = a.a_2.b(x_2.b)
                return G.d_2(span)
            }
            17 -> {
                val model = arg as DownloadModel
                return model.id
            }
            18 -> {
                val model = arg as DownloadModel
                return model.id
            }
            19 -> {
                val model = arg as PerfilModel
                return model.id
            }
            20 -> {
                val options = arg as NavOptionsBuilder
                // Pops the back stack up to the "auth_login" route. Case 21 makes that pop
                // inclusive, so the login destination is removed as well.
                options.popUpTo("auth_login", NavigationLambda(21) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            21 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            22 -> {
                val cuenta = arg as RevendedorCuenta
                return cuenta.id
            }
            23 -> {
                val sesion = arg as RevendedorSesion
                val cuentaId = sesion.cuentaId
                val tipo = sesion.tipo
                val perfilNombre = sesion.perfilNombre
                // Joins the fields with no separator and treats a null perfilNombre as empty. With
                // string values, cuentaId "7", tipo "P" and a null perfilNombre give "7P", while
                // perfilNombre "main" gives "7Pmain".
                return cuentaId + tipo + (perfilNombre ?: "")
            }
            // Ordinals 24 and 25 both pop up to "auth_splash", nesting cases 27 and 26. Each of
            // those sets inclusive, so the splash route also leaves the stack.
            24 -> {
                (arg as NavOptionsBuilder).popUpTo("auth_splash", NavigationLambda(27) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            25 -> {
                (arg as NavOptionsBuilder).popUpTo("auth_splash", NavigationLambda(26) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            26 -> {
                (arg as PopUpToBuilder).inclusive = true
                return Unit
            }
            27 -> {
                (arg as PopUpToBuilder).inclusive = true
                return Unit
            }
            28 -> {
                val map = arg as Map<*, *>
                // Hands the map to t0.c_2 and returns its result as is.
                return t0.c_2(map)
            }
            else -> return arg
        }
    }
}
