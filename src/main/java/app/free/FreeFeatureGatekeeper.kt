package app.free

import android.content.Context
import android.widget.Toast

/**
 * The once-per-installation hints of the TV screens. Written from its caller (RadioFragment, on
 * each new view) after the same hint TvBibliotecaFragment shows: a flag in the "tv_hints"
 * preferences, written before the toast, so the hint shows once.
 */
object FreeFeatureGatekeeper {
    fun showFavoriteLongPressHint(context: Context) {
        val memoria = context.getSharedPreferences("tv_hints", Context.MODE_PRIVATE)
        if (!memoria.getBoolean("favorito_longpress", false)) {
            memoria.edit().putBoolean("favorito_longpress", true).apply()
            Toast.makeText(context, "💡 Mantén presionado OK para agregar a favoritos", Toast.LENGTH_LONG).show()
        }
    }
}
