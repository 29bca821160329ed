package x

import androidx.navigation.NavOptionsBuilder

/**
 * One of the app's R8-merged lambda classes (kind selects the body), written from the caller in the build:
 * kind 17 is SignOutLambda's navigation options to "app_auth", which take the main scaffold off the back stack.
 * The callers of its other kinds (7, 26, 27) are out of the build.
 */
class D_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 17) (p1 as NavOptionsBuilder).popUpTo("app_main") { inclusive = true }
    }
}
