package app.tv.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** Referencias a las vistas de una entrada. */
class EntryViewRefs(
    val entry: TvNavEntry,
    val container: FrameLayout?,
    val poster: ImageView?,
    val title: TextView?,
    val focusView: View?,
)
