package app.auth.tv

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.branodor.features.auth.data.model.PerfilModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test host for the TV sign-in fragments in place of TvActivity (which needs the whole TV shell):
 * it records the TvAuthCallback calls. The fragments are @AndroidEntryPoint, so the host gives
 * them the app's Hilt activity component as a generated Hilt_ activity base would (the tests
 * have no kapt of their own).
 */
class TvAuthTestHost : FragmentActivity(), TvAuthCallback, GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentManager(this) }
    val selected = ArrayList<PerfilModel>()
    val authenticated = ArrayList<Pair<String?, String>>()
    var mainLoads = 0
    val shown = ArrayList<Pair<Fragment, String>>()

    override fun generatedComponent(): Any = components.generatedComponent()

    /** The Hilt view-model factory a generated Hilt_ activity gives, for activity-scoped view models (the music player's). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(CONTAINER, fragment).commitNow()
    }

    override fun loadMain() {
        mainLoads++
    }

    override fun onProfileSelected(perfil: PerfilModel) {
        selected.add(perfil)
    }

    override fun onAuthenticated(userId: String?, profileId: String) {
        authenticated.add(userId to profileId)
    }

    override fun showFragment(fragment: Fragment, tag: String) {
        shown.add(fragment to tag)
    }

    private companion object {
        const val CONTAINER = 0x7f0a0001
    }
}

/** [root] and every view below it. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** Types [text] (lower-case letters and digits) into [field] as key presses, through its own key handling. */
fun type(field: View, text: String) = text.forEach { c ->
    val code = if (c.isDigit()) KeyEvent.KEYCODE_0 + (c - '0') else KeyEvent.KEYCODE_A + (c - 'a')
    field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
}
