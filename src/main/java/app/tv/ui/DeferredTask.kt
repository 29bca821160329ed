/*
 * Runs one of several deferred actions on the outer object, chosen by kind and cast to the type
 * that kind expects, so a wrong pairing throws ClassCastException when the task runs. Several
 * kinds (cursor blinks, playback position, auto-scroll) post this same instance again, so the
 * action repeats for as long as each run keeps reposting. Kind 1 drains a JobRunner's queue on the
 * calling thread. Other kinds settle a bottom sheet, resend the last motion event, resync a date
 * picker's columns or forward a call to the target.
 */
package app.tv.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import app.auth.tv.TvLoginFragment
import app.auth.tv.TvSignUpFragment
import app.autoscroll.AutoScroller
import app.deferred.DeferredTarget
import app.drag.ViewDragTracker
import app.logging.TaskLog
import app.picker.PickerColumn
import app.searchbar.SearchBarCallback
import app.sheet.SettleTracker
import app.taskqueue.JobRunner
import app.widget.StateDrawableView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.branodor.features.player.service.MusicPlaybackService
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import ui.platform.HostView

/**
 * Runnable whose action is selected by [kind]; [outer] is the object the action works on.
 */
class DeferredTask(
    val kind: Int,
    val outer: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // VoiceSearchFragment: cursor blink.
            0 -> {
                (outer as VoiceSearchFragment).run {
                    // Each run flips visibility and reposts after 500 ms, so the cursor toggles
                    // every 500 ms while this repost chain continues.
                    cursorVisible = !cursorVisible
                    updateQueryDisplay()
                    mainHandler.postDelayed(this@DeferredTask, 500)
                }
            }

            // Runs queued jobs until none is left.
            1 -> {
                // Loops until awaitJob returns null; the wait is done under the runner's lock, but
                // each job runs outside it.
                while (true) {
                    val runner = outer as JobRunner
                    val job = synchronized(runner) { runner.awaitJob() } ?: return
                    val queue = job.queue!!
                    // Timing is measured only when FINE logging is on; -1 marks that no start time
                    // was taken.
                    val loggable = JobRunner.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(job, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    // If a job throws, this runnable is resubmitted to the executor before the
                    // throwable propagates, so another thread keeps draining the queue while this
                    // loop ends.
                    try {
                        JobRunner.runJob(runner, job)
                    } catch (e: Throwable) {
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            // Logged in finally so the failure line is written even if
                            // resubmitting throws.
                            if (loggable) {
                                TaskLog.log(job, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        TaskLog.log(job, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            2 -> { (outer as DeferredTarget).runDeferred() }
            3 -> {
                (outer as SettleTracker).run {
                    // Cleared first, so the tracker no longer counts this run as pending.
                    posted = false
                    val behavior =
                        owner as BottomSheetBehavior<*>
                    val dragHelper: ViewDragTracker? = behavior.M
                    // Keeps settling while the drag helper reports more movement; otherwise, if
                    // the sheet is still in the settling state, hands targetState to C.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        continueSettlingToState(targetState)
                    } else if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
                        behavior.C(targetState)
                    }
                }
            }
            4 -> { (outer as AutoScroller).run {
                    // Once animating is false no further frame is posted, which ends the scroll
                    // loop.
                    if (animating) {
                        // The first frame after a start resets the scroller's timing, so deltas
                        // are measured from this moment.
                        if (needsStart) {
                            needsStart = false
                            scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                            scroller.stopTime = -1
                            scroller.lastTime = scroller.startTime
                            scroller.stopValue = 0.5f
                        }
                        // Stops once the ramp-down period after stopTime has passed, or when
                        // shouldAnimate reports false.
                        if (scroller.stopTime > 0
                            && AnimationUtils.currentAnimationTimeMillis()
                            > scroller.stopTime + scroller.rampDownDuration
                        ) {
                            animating = false
                        } else if (!shouldAnimate()) {
                            animating = false
                        } else {
                            if (needsCancel) { // Cancel the touch events on the target view.
                                needsCancel = false
                                // A synthetic ACTION_CANCEL at the current uptime is sent only
                                // once per start, so the target drops its in-progress gesture; the
                                // event is then recycled.
                                val now = SystemClock.uptimeMillis()
                                val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                                target.onTouchEvent(cancel)
                                cancel.recycle()
                            }
                            // A lastTime of zero means the timing was never started.
                            if (scroller.lastTime == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }
                            val newTime = AnimationUtils.currentAnimationTimeMillis()
                            val newT: Float = scroller.valueAt(newTime)
                            val passed: Long = newTime - scroller.lastTime
                            scroller.lastTime = newTime
                            // The factor 4t - 4t² peaks at t = 0.5. With t = 0.5 it is 1.0, so 16
                            // ms elapsed at velocity 2 scrolls 32 px. With t = 0.25 it is 0.75,
                            // giving 24 px. toInt truncates any fraction.
                            val stepToScroll: Int =
                                (passed * (newT * 4.0f + -4.0f * newT * newT) * scroller.velocity).toInt()
                            listView.scrollListBy(stepToScroll)
                            // Posting again on the next animation frame keeps the scroll running
                            // frame by frame.
                            target.postOnAnimation(this@DeferredTask)
                        }
                    }
                }
            }
            5 -> {
                // Re-sends the last motion event, except after a hover exit or an up event.
                val view = outer as HostView
                // Removes any pending copy of this runnable, so only one resend is queued.
                view.removeCallbacks(this)
                val holder = view.previousMotionEvent
                if (holder != null) {
                    when (holder.actionMasked) {
                        MotionEvent.ACTION_HOVER_EXIT,
                        MotionEvent.ACTION_UP -> {
                            /* drop */
                        }
                        else -> {
                            // Hover enter and hover move are resent as hover move, and any other
                            // action as move, stamped with lastEventTime.
                            val action = when (holder.actionMasked) {
                                MotionEvent.ACTION_HOVER_MOVE,
                                MotionEvent.ACTION_HOVER_ENTER -> MotionEvent.ACTION_HOVER_MOVE
                                else -> MotionEvent.ACTION_MOVE
                            }
                            view.resendMotionEvent(
                                holder,
                                action,
                                view.lastEventTime,
                                false,
                            )
                        }
                    }
                }
            }
            6 -> {
                (outer as ViewDragTracker).run { setDragState(0) }
            }
            7 -> {
                (outer as GridLayoutManager).run { C0() }
            }
            8 -> {
                ((outer as androidx.leanback.widget.F_2)
                    .b as SearchBar).apply {
                    y = true; q.requestFocus()
                }
            }
            9 -> {
                val listener = (outer as SearchEditText).w
                if (listener != null) {
                    (listener as SearchBarCallback).searchBar as SearchBar
                }
            }
            10 -> { val lv = outer as androidx.lifecycle.C_2<Any?>
                    // Reads the pending value f and replaces it with k inside one lock on a, so
                    // other code holding that lock never sees one step without the other; the
                    // value taken is then passed to d.
                    val v: Any? = synchronized(lv.a) { lv.f.also { lv.f = androidx.lifecycle.C_2.k } }
                    lv.d(v)
            }
            11 -> {
                // Re-derives each column's bounds and selection from P, walking column slots 2
                // down to 0; a negative slot index means that field has no column and is skipped.
                val picker = outer as DatePicker
                val cal = IntArray(3)
                cal[0] = picker.J
                cal[1] = picker.I
                cal[2] = picker.K
                // While every field handled so far equals N's value, a column's minimum is N's
                // value for its field; after the first mismatch it falls back to P's actual
                // minimum. allSameInternal does the same for the maximum with O.
                var allSame = true
                var allSameInternal = true
                var i: Int = 2
                while (i >= 0) {
                    if (cal[i] >= 0) {
                        val field: Int = DatePicker.R[i]
                        val data: PickerColumn = (picker.r?.get(cal[i]) as PickerColumn?)!!
                        val minChanged: Boolean
                        if (allSame) {
                            val minDate: Int = picker.N.get(field)
                            minChanged = minDate != data.minValue

                            data.minValue = minDate
                        } else {
                            val actualMinimum: Int = picker.P.getActualMinimum(field)
                            minChanged = actualMinimum != data.minValue

                            data.minValue = actualMinimum
                        }
                        val maxChanged: Boolean
                        if (allSameInternal) {
                            val maxDate: Int = picker.O.get(field)
                            maxChanged = maxDate != data.maxValue

                            data.maxValue = maxDate
                        } else {
                            val actualMaximum: Int = picker.P.getActualMaximum(field)
                            maxChanged = actualMaximum != data.maxValue

                            data.maxValue = actualMaximum
                        }
                        val dataChanged = minChanged or maxChanged
                        // Updated only after this column's bounds are set, so a field's match
                        // affects just the columns handled after it.
                        allSame = allSame and (picker.P.get(field) == picker.N.get(field))
                        allSameInternal = allSameInternal and (picker.P.get(field) == picker.O.get(field))
                        if (dataChanged) {
                            // We should update adapter content.
                            picker.a(cal[i], data)
                        }

                        // Make sure we are showing the right content in each picker.
                        val newValue: Int = picker.P.get(field)
                        val dataToCheck: PickerColumn = picker.r[cal[i]] as PickerColumn
                        // The selection index is offset from the column minimum: value 5 with
                        // minValue 1 selects position 4.
                        if (dataToCheck.currentValue != newValue) {
                            dataToCheck.currentValue = newValue
                            val pickerToCheck: VerticalGridView? = picker.q.get(cal[i]) as VerticalGridView?
                            if (pickerToCheck != null) {
                                pickerToCheck.setSelectedPosition(
                                    newValue - (picker.r[cal[i]] as PickerColumn).minValue,
                                )
                            }
                        }
                    }
                    i--
                }
            }
            12 -> {
                // Clicks the end view, then snaps its drawables to the current state so no
                // state-change animation plays.
                val endView = (outer as TextInputLayout).r.v
                endView.run { performClick(); jumpDrawablesToCurrentState() }
            }
            13 -> {
                (outer as StateDrawableView).run { pendingUpdate = null; drawableStateChanged() }
            }
            14 -> {
                (outer as Toolbar).p?.I?.showOverflow()
            }
            15 -> {
                (outer as TvLoginFragment).run {
                    // Same 500 ms blink loop as kind 0, toggling showCursor.
                    showCursor = !showCursor; updateFieldViews(); handler.postDelayed(this@DeferredTask, 500)
                }

            }
            16 -> {
                (outer as TvSignUpFragment).run {
                    // Same 500 ms blink loop, repainting through refreshDisplays.
                    cursorVisible = !cursorVisible
                    refreshDisplays()
                    handler.postDelayed(this@DeferredTask, 500)
                }

            }

            // MusicPlaybackService: periodic position update.
            else -> {
                (outer as MusicPlaybackService).run {
                    val pos = player.currentPosition
                    // A negative position is published as 0.
                    MusicPlaybackService.playbackPositionMs.updateState(null, if (pos < 0) 0L else pos)
                    val dur = player.duration
                    // The fixed sentinel value is treated as no duration; that case, and any
                    // negative duration, are published as 0.
                    val durValue = if (dur != -9223372036854775807L) dur else null
                    MusicPlaybackService.durationMs.updateState(null, if (durValue != null && durValue >= 0) durValue else 0L)
                    // Reposts, so both values refresh every 500 ms while the chain continues.
                    handler.postDelayed(this@DeferredTask, 500)
                }
            }
        }
    }
}
