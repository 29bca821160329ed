package favorites

import android.view.View
import android.widget.Toast

/**
 * Written from its callers (TvBibliotecaFragment after removing a favourite; the series and
 * live-TV detail actions after a toggle): tells the user whether the item is now a favourite.
 */
fun showFavoriteToast(view: View, isFavorite: Boolean) {
    Toast.makeText(
        view.context,
        if (isFavorite) "♥  Agregado a favoritos" else "\uD83D\uDC94  Quitado de favoritos",
        Toast.LENGTH_SHORT,
    ).show()
}
