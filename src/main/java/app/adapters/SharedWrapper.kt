/*
 * SharedWrapper holds a kind code and an untyped target, and each interface method casts target to
 * the one type it needs and forwards the call to it. Only dispatch looks at kind; every other
 * method assumes target already has its own type, so a wrapper used through the wrong interface
 * throws ClassCastException. addToRegistry adds target to the shared Registry observer list.
 */
package app.adapters

import H3.ResultCollector

import L8.OpenHelperConfig

import T7.ListUtils

import W2.FrameTimeline
import W2.LaunchRefreshJob

import Y3.OpenHelperFactory

import android.content.Context

import f.ResultCallback

import runtime.state.ValueHolder


import m1.CompletionTask

import q3.RegisterFilter
import q3.RegisterUiState

import q5.AppComponent

import r5.ItemHolder
import r5.HomeCardHolder
import r5.ParamLogger
import r5.TrackSource

import u0.Registry

import app.auth.tv.TvLoginFragment
import app.auth.tv.TvSignUpFragment

import w2.Transformer

class SharedWrapper(val kind: Int, val target: Any?) :
    LaunchRefreshJob, ResultCallback, OpenHelperFactory, AppComponent, ItemHolder, Transformer {

    /**
     * Reads and reassigns Registry.observers while holding Registry.lock, so the update happens as
     * one step for any code that also takes that lock.
     */
    fun addToRegistry() {
        val observer = target as Function2<Any?, Any?, Any?>
        synchronized(Registry.lock) {
            Registry.observers = ListUtils.plus(Registry.observers as List<*>, observer)
        }
    }

    override fun accept(tVar1: Any?) {
        val metric = tVar1 as t3.TrackEvent
        val handler = target as TrackSource
        handler.emit(metric)
    }

    override fun apply(p0: Any?): Any? {
        val name = p0 as RegisterUiState?
        val interceptor = target as RegisterFilter
        if (name == null) {
            return null
        }
        // Bit 0x400 of isPending turns on username matching, so isPending 0x401 with a matching
        // username drops the state (returns null), while 0x001 returns it unchanged.
        if ((interceptor.isPending and 0x400) != 0 && w2.StringUtil.matches(name.username)) {
            return null
        }
        return name
    }

    // Converts microseconds into a frame index clamped to the timeline's range.
    override fun clampFrameTime(l: Long): Long {
        val ac = target as FrameTimeline
        // Example: l 2_500_000 with timebase 30 gives 75, and with frameCount 50 that is clamped
        // to 49; negative input clamps to 0.
        return w2.ThreadUtil.clamp(l * ac.timebase / 1_000_000L, 0L, ac.frameCount - 1L)
    }

    override fun dispatch(p0: Any?) {
        // Kind 1 forwards the value to a function stored in a ValueHolder; kind 9 handles a
        // microphone permission result for the login screen; any other kind does the same for the
        // sign-up screen.
        when (kind) {
            1 -> {
                ((target as ValueHolder).value as Function1<Any?, Any?>).invoke(p0)
            }
            9 -> {
                val flag = p0 as Boolean
                val frag = target as TvLoginFragment
                // A result that arrives when the fragment has no view is ignored.
                if (frag.view == null) return
                if (flag) {
                    frag.startVoiceInput()
                } else {
                    frag.showVoiceWarning("Sin permiso de micrófono no se puede dictar el usuario.")
                }
            }
            else -> {
                val flag = p0 as Boolean
                val frag = target as TvSignUpFragment
                if (frag.view == null) return
                if (flag) {
                    frag.startDictation()
                } else {
                    frag.showVoiceHint(
                        "Sin permiso de micrófono no se puede dictar el usuario."
                    )
                }
            }
        }
    }

    override fun createOpenHelper(p0: OpenHelperConfig): Y3.OpenHelper {
        val ctx = target as Context
        val ac = p0.callback as C2.OpenHelperCallback
        val name = p0.databaseName as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no" +
                    " backup directory."
            )
        }
        return Z3.SupportOpenHelper(ctx, name, ac, true, true)
    }

    override fun onTouchEventModules(split: Any?, items: Any?): Any? {
        // items must actually be a List; the Collection cast alone would not catch a Set, which
        // then fails at the List cast.
        val collection = items as Collection<*>
        val holder = target as HomeCardHolder
        val set = collection as List<*>
        val task: CompletionTask = holder.completionTask
        // The list is passed to ParamLogger.transform with a ResultCollector built from the card's
        // completion task and split, and its result is returned.
        return ParamLogger.transform(set, ResultCollector(17, task, split))
    }

}
