// Stands for androidx.media3.session.CommandButton.Builder as the minified service fills it: c_2(icon) =
// Builder(icon) (icon one of CommandButton.ICON_*), f = displayName, d = customIconResId, c = playerCommand
// (-1 while unset), b = sessionCommand, j = extras, a() = build(). Its fields are private, so the values are held
// here and handed to the real builder on a().
package G3

import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

class c_2(private val icon: Int) {
    @JvmField var f: CharSequence = ""
    @JvmField var d: Int = 0
    @JvmField var c: Int = -1
    @JvmField var b: SessionCommand? = null
    @JvmField var j: Bundle? = null

    fun a(): CommandButton {
        val builder = CommandButton.Builder(icon).setDisplayName(f)
        if (d != 0) builder.setCustomIconResId(d)
        b?.let { builder.setSessionCommand(it) }
        if (c != -1) builder.setPlayerCommand(c)
        j?.let { builder.setExtras(it) }
        return builder.build()
    }
}
