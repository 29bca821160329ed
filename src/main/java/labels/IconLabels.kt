package labels

import android.widget.TextView

/**
 * A button's label with its start icon (SharedUtils.setTextWithIcon, the R8-merged helper, split
 * out under the name its caller MusicUiHelpers.setPlaybackLabel imports).
 */
object IconLabels {
    /**
     * Returns early when the text is unchanged, so passing a new iconRes alone has no effect.
     * The new icon gets a square size taken from the width of the current start drawable. When
     * there is no start drawable, it gets 0 by 0 bounds.
     */
    @JvmStatic
    fun setTextWithIcon(view: TextView, texto: String, iconRes: Int) {
        if (view.text.toString() == texto) return
        view.text = texto
        val current = view.compoundDrawablesRelative[0]
        val size = current?.bounds?.width() ?: 0
        val icon = view.context.getDrawable(iconRes)?.mutate()
        icon?.setBounds(0, 0, size, size)
        view.setCompoundDrawablesRelative(icon, null, null, null)
    }
}
