/*
 * Wraps many small posted jobs in one Runnable class: each instance holds up to three untyped
 * values and an integer kind, and run() casts the values by kind and does one job. The jobs
 * include forwarding media events and errors to listeners, refreshing a queue tracker, releasing
 * an audio track, sending a custom session command, releasing a player controller, routing a key
 * event, syncing a surface, starting an action mode, delivering HTTP results, loading an emoji
 * font, completing or transforming futures, and notifying package listeners. Each branch relies on
 * its creator putting values of the expected types into p1, p2 and p3 in the expected order; a
 * mismatch fails with ClassCastException only when run() executes. Instances share nothing with
 * each other except static state, such as the audio release counter and executor.
 */
package app.tasks

import session.ControllerRequest
import session.Downloader
import session.EmptyMediaItems
import session.ErrorResult
import session.KeyEventHandler
import session.KeyEventRequest
import session.MediaBrowserTask
import session.MediaItemRequest
import session.MediaUtils
import session.PlayerController
import session.ResponseSender
import session.ResultCallback
import session.SessionCallbackFactory
import session.StateUpdater
import actions.PendingAction
import analytics.WrappingHelper
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.ActionMode
import android.view.AttachedSurfaceControl
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.window.SurfaceSyncGroup
import androidx.fragment.app.D0_2
import androidx.fragment.app.Fragment
import audio.ApiHelper
import audio.BaseObject
import base.Checks
import base.LoaderCallback
import collect.ItemList
import collect.WeightedBucket
import commands.CommandCallback
import compat.SurfaceSyncs
import concurrent.CompletionTask
import concurrent.VkNotBornHolder
import config.EmojiConfigFactory
import emoji.EmojiLoader
import events.Call
import events.PlaybackExceptionListener
import futures.BaseFuture
import futures.CallbackListener
import futures.Cancelled
import futures.InlineExecutor
import futures.PendingResult
import futures.ResultTransform
import futures.SettableResult
import graphics.TransactionFactory
import http.HttpCall
import http.HttpResponse
import http.ScanRunnerMailman
import app.tv.ui.RunnableTask
import load.EventData
import logging.PackageRegistryTask
import logging.WorkLogger
import metadata.FontLoader
import metadata.LoadCallback
import metadata.MetadataLoader
import model.PeerEntry
import processing.DisPose
import app.ui.compose.PackageInfoHolder
import app.ui.compose.PackageListener
import app.ui.compose.PackageRegistry
import source.PeriodId
import surface.SurfaceCallback
import sync.SyncHolder
import timeline.Period
import toolbar.ActionCallback
import toolbar.ActionModeCallbackWrapper
import toolbar.ActionModeHolder
import toolbar.FastBufferHolder
import tracking.QueueTracker
import util.ReleaseSignal
import util.ThreadedHandler
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small posted actions on up to three captured values; [kind] selects the action.
 */
class ActionRunnable(@JvmField val p1: Any?, @JvmField val p2: Any?, @JvmField val p3: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Builds a kind 7 custom command job: the downloader becomes p1, the action p2 and the extras
     * p3. The browserTask argument is not stored.
     */
    constructor(browserTask: MediaBrowserTask?, downloader: Downloader?, action: String?, extras: Bundle?) : this(downloader, action, extras, 7)

    /**
     * Builds a kind 19 job: p1 is the cancel flag, p2 the task to complete and p3 the block whose
     * result completes it.
     */
    constructor(cancelled: AtomicBoolean?, completer: CompletionTask?, block: Function0<*>?) : this(cancelled, completer, block, 19)

    override fun run() {
        when (kind) {
            0 -> {
                // Stores the built bucket as the new queue. When the result is non-empty, the
                // playing period becomes its first entry and the reading period becomes p3. An
                // empty result leaves both periods as they were.
                val tempResultHolderKotlin = p1 as TempResultHolderKotlin
                val result = (p2 as WeightedBucket).build()
                val tracker = tempResultHolderKotlin.analytics
                val buffer = tracker.player!!
                val queueTracker = tracker.queueTracker!!
                queueTracker.queue = ItemList.copyOf(result)
                if (!result.isEmpty()) {
                    queueTracker.playingPeriod = result.get(0) as PeriodId?
                    queueTracker.readingPeriod = p3 as PeriodId
                }
                // The current period is computed only when none is set yet, so an existing current
                // period survives a queue rebuild.
                if ((queueTracker.currentPeriod as PeriodId?) == null) {
                    queueTracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        buffer,
                        queueTracker.queue as ItemList?,
                        queueTracker.playingPeriod as PeriodId?,
                        queueTracker.period as Period?
                    )
                }
                // The timeline is refreshed last, after queue and periods are updated, and it uses
                // the player's current timeline.
                queueTracker.updateTimeline(buffer.currentTimeline())
            }
            1 -> {
                // p2 is a Pair whose first value is unboxed as the Int index and whose second is
                // the period id. A null first value would fail the Int cast.
                val collector = (p1 as Parent).owner.listener as WrappingHelper
                val mediaInfo = p2 as Pair<*, *>
                collector.onEvent(mediaInfo.first as Int, mediaInfo.second as PeriodId?, p3 as EventData?)
            }
            2 -> {
                val collector = (p1 as Parent).owner.listener as WrappingHelper
                val pair = p2 as Pair<*, *>
                collector.onError(pair.first as Int, pair.second as PeriodId?, p3 as Exception?)
            }
            3 -> {
                // Flushes and releases the track. The finally block still runs if either call
                // throws, so the handler notification and the counter bookkeeping always happen.
                val audioTrack = p1 as AudioTrack
                val onAllocationWaitListener = p2 as Handler
                val releaseSignal = p3 as ReleaseSignal?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posts the release signal only while the handler's looper thread is alive, so
                    // nothing is posted to a thread that has ended.
                    if (onAllocationWaitListener.looper.thread.isAlive) {
                        onAllocationWaitListener.post(RunnableTask(6, releaseSignal))
                    }
                    // The shared release executor is shut down once the last pending release is done.
                    synchronized(BaseObject.releaseLock) {
                        // Example: with two releases pending, this one leaves 1 and the executor
                        // keeps running. The next completion reaches 0, shuts the executor down
                        // and clears the static reference.
                        val availableObjects = BaseObject.pendingReleaseCount - 1
                        BaseObject.pendingReleaseCount = availableObjects
                        if (availableObjects == 0) {
                            val baseObjectBuffer: ExecutorService = BaseObject.releaseExecutor
                            baseObjectBuffer.shutdown()
                            BaseObject.releaseExecutor = null
                        }
                    }
                }
            }
            4 -> {
                // Kinds 4 and 5 take the window index and period id from the Call and pass p3
                // through as the exception or the event data.
                val call = p1 as Call
                val windowIndex = call.windowIndex
                val exception = p3 as Exception?
                (p2 as PlaybackExceptionListener).onError(windowIndex, call.periodId, exception)
            }

            5 -> {
                val call = p1 as Call
                val eventData = p3 as EventData?
                (p2 as PlaybackExceptionListener).onEvent(call.windowIndex, call.periodId, eventData)
            }

            6 -> {
                // Hands the pending action and callback to the controller's application handler as
                // a kind 12 CallbackTask, instead of running them on this thread.
                val pendingAction = p1 as PendingAction
                ThreadedHandler.execute(
                    (p2 as PlayerController).applicationHandler,
                    CallbackTask(12, pendingAction, p3 as ResultCallback?)
                )
            }

            7 -> {
                val downloader = p1 as Downloader
                downloader.checkThread()
                val timeline = downloader.controller
                // When the controller is not connected, the empty command set is searched, so no
                // match is found. In that case only a custom action can still be sent.
                val iterator: Iterator<*> =
                    (if (!timeline.isConnected()) EmptyMediaItems.EMPTY else timeline.availableCommands).commands.commandIterator()
                var mediaSessionImplQueueItem: MediaItemRequest? = null
                var action: String? = null
                while (true) {
                    val hasNext = iterator.hasNext()
                    // action is assigned before the hasNext check, so it holds p2 even when the
                    // iterator is empty.
                    action = p2 as String?
                    if (!hasNext) break
                    val next = iterator.next() as MediaItemRequest
                    // A match needs code 0 and an action equal to p2. equals on a null action from
                    // a command would throw.
                    if (next.code == 0 && next.action.equals(action)) {
                        mediaSessionImplQueueItem = next
                        break
                    }
                }
                // The command is sent when a matching available command exists or the action
                // counts as custom. Otherwise nothing happens.
                if (mediaSessionImplQueueItem != null || MediaUtils.isCustomAction(action)) {
                    val bundle = p3 as Bundle?
                    val requestItem = MediaItemRequest(action, bundle)
                    downloader.checkThread()
                    // The connection is checked again. If it has dropped, an already completed
                    // future carrying ErrorResult(-100) takes the place of a real send.
                    val listenableFuture: PendingResult = if (timeline.isConnected()) {
                        timeline.sendCustomCommand(requestItem, bundle)
                    } else {
                        LoaderCallback.immediateFuture(ErrorResult(-100))
                    }
                    val changePlaylistCall = CommandCallback(action, 1)
                    val threadedHandler = InlineExecutor.INSTANCE
                    // The result callback is attached on the inline executor, so it runs on
                    // whichever thread completes the future.
                    listenableFuture.addListener(
                        CallbackListener(0, listenableFuture, changePlaylistCall),
                        threadedHandler
                    )
                }
            }

            8 -> {
                val playerController = p1 as PlayerController
                val controllerInfo = playerController.controllerInfo
                // Unregisters the controller's info from the session holder only when it is set.
                if (controllerInfo != null) {
                    playerController.sessionHolder.unregister(controllerInfo)
                }
                // The shared flag ensures dispatcher release and wrapper shutdown happen at most
                // once, however many of these jobs share it.
                if ((p2 as AtomicBoolean).compareAndSet(false, true)) {
                    playerController.dispatcher.release()
                    playerController.playerWrapper.shutdown()
                }
                (p3 as CountDownLatch).countDown()
            }
            9 -> {
                val keyEventHandler = p1 as KeyEventHandler
                val mediaController = keyEventHandler.controller
                val keyEventRequest = p2 as KeyEventRequest?
                if (mediaController.mediaItemProvider(keyEventRequest)) {
                    mediaController.dispatchKeyEvent(p3 as KeyEvent?, false, false)
                } else {
                    val controller = keyEventRequest!!.info!!
                    val actionBar = mediaController.dispatcher!!
                    actionBar.fallbackKeyFromKeyCode(1, SessionCallbackFactory(actionBar, 0), controller, true)
                }

                // Clears the handler's stored result after either path, so it no longer points at
                // this finished job.
                keyEventHandler.postResult = null
            }
            10 -> {
                val playerController = p1 as PlayerController
                // A released controller is skipped entirely, so prepare and send never run after
                // release.
                if (playerController.isReleased()) {
                    return
                }

                playerController.prepare()
                val sessionHolder = playerController.sessionHolder
                val stateUpdater = p2 as StateUpdater
                val request = p3 as ControllerRequest?

                ResponseSender.send(sessionHolder, request)
            }
            11 -> {
                val syncHolder = p1 as SyncHolder
                val rootSurfaceControl: AttachedSurfaceControl? = (p2 as SurfaceView).rootSurfaceControl
                // Without a root surface control, such as when the view is not attached, the whole
                // sync step is skipped and p3 never runs.
                if (rootSurfaceControl != null) {
                    val syncGroup: SurfaceSyncGroup = SurfaceSyncs.createGroup()
                    syncHolder.syncGroup = syncGroup
                    // The group is stored on the holder before the root control is added.
                    // checkState throws if adding fails, and in that case p3 does not run.
                    Checks.checkState(syncGroup.add(rootSurfaceControl, SurfaceCallback(0)))
                    (p3 as RunnableTask).run()
                    ApiHelper.applyOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }
            12 -> {
                val actionModeHolder = p1 as ActionModeHolder
                // Type 1 requests a floating action mode.
                val mode: ActionMode? =
                    actionModeHolder.view.startActionMode(ActionModeCallbackWrapper(p2 as ActionCallback?), 1)
                actionModeHolder.actionMode = mode
                // A null mode means the view did not start an action mode, so the buffer holder is
                // closed right away.
                if (mode == null) {
                    (p3 as FastBufferHolder).close()
                }
            }
            13 -> {
                val request = (p1 as PeerEntry).target as HttpCall
                // A call that was cancelled is reported as a failure with an IOException, even if
                // a response arrived.
                val signal = request.transmitter.isCanceled()
                val scanRunnerMailman = p2 as ScanRunnerMailman
                if (signal) {
                    scanRunnerMailman.onFailure(request, IOException("Canceled"))
                } else {
                    scanRunnerMailman.onResponse(request, p3 as HttpResponse?)
                }
            }
            14 -> {
                val call = (p1 as PeerEntry).target as HttpCall?
                val callback = p2 as ScanRunnerMailman
                val throwable = p3 as Throwable?
                callback.onFailure(call, throwable)
            }
            15 -> {
                val container = p1 as ViewGroup
                val effect = p3 as androidx.fragment.app.e_2
                container.endViewTransition(p2 as View?)
                effect.c.a.c(effect)
            }
            16 -> {
                val transitionInfo = p3 as androidx.fragment.app.p_2
                val target: Fragment = (p1 as D0_2).c
                val source: Fragment = (p2 as D0_2).c
                val transitionImpl = androidx.fragment.app.r0_2.a
                if (transitionInfo.o) {
                    source.enterTransitionCallback
                } else {
                    target.enterTransitionCallback
                }
            }
            17 -> {
                val loader = p1 as EmojiLoader
                val listenableFutureFilterResult = p2 as LoaderCallback
                val threadPoolExecutor = p3 as ThreadPoolExecutor
                try {
                    // A missing font config is thrown as a RuntimeException, so it takes the same
                    // failure path as any load error.
                    val disPose = EmojiConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val functionWrapper = (disPose.metadataLoader as MetadataLoader) as FontLoader
                    // The executor is set under the loader's lock and before load starts, so the
                    // loader has it when loading begins.
                    synchronized(functionWrapper.lock) {
                        functionWrapper.executor = threadPoolExecutor
                    }
                    (disPose.metadataLoader as MetadataLoader).load(LoadCallback(listenableFutureFilterResult, threadPoolExecutor))
                } catch (throwable: Throwable) {
                    // On any failure the callback is told and the pool is shut down, because no
                    // load will use it.
                    listenableFutureFilterResult.onFailed(throwable)
                    threadPoolExecutor.shutdown()
                }
            }
            18 -> {
                val completionTask = p2 as CompletionTask
                val function0 = p3 as Function0<*>
                // If the cancel flag is already set, the task is left untouched. Otherwise the
                // block's return value or its thrown error completes the task. Kinds 18 and 19
                // behave the same.
                if (!(p1 as AtomicBoolean).get()) {
                    try {
                        completionTask.set(function0.invoke())
                    } catch (t: Throwable) {
                        completionTask.setException(t)
                    }
                }
            }
            19 -> {
                val completionTask = p2 as CompletionTask
                val function0 = p3 as Function0<*>
                if (!(p1 as AtomicBoolean).get()) {
                    try {
                        completionTask.set(function0.invoke())
                    } catch (t: Throwable) {
                        completionTask.setException(t)
                    }
                }
            }
            20 -> {
                val packageRegistry = p1 as PackageRegistry
                val vkNotBornHolder = p2 as VkNotBornHolder
                val packageInfoHolder = p3 as PackageInfoHolder
                // A failed or interrupted wait is reported as true.
                val exported = try {
                    // Blocks until the worker's future finishes.
                    vkNotBornHolder.future.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                // Checks the registered worker and notifies the listeners under the registry lock,
                // so the registry cannot change while this runs.
                synchronized(packageRegistry.lock) {
                    val deviceMgr = androidx.leanback.transition.k.r(packageInfoHolder.workSpec)
                    val computer = deviceMgr.workSpecId
                    // The connect-failed step runs only if this holder is still the registered
                    // worker for its id. A worker that has been replaced is not touched.
                    if (packageRegistry.getWorker(computer) === packageInfoHolder) {
                        packageRegistry.showConnectFailed(computer)
                    }
                    WorkLogger.get()!!
                    for (packageListener in packageRegistry.listeners as ArrayList<PackageListener>) {
                        packageListener.onExecuted(deviceMgr, exported)
                    }
                }
            }
            21 -> {
                val packageRegistry = (p1 as PeerEntry).owner as PackageRegistry
                packageRegistry.startWork(p2 as DisPose?, p3 as PackageRegistryTask?)
            }
            22 -> {
                val source = p1 as PendingResult
                val output: BaseFuture = p2 as SettableResult
                val transform = p3 as ResultTransform
                val value: Any?
                try {
                    value = LoaderCallback.getDone(source)
                } catch (e: CancellationException) {
                    // A cancelled source cancels the output without interrupting it.
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // An ExecutionException is unwrapped to its cause, and the exception itself is
                    // used only when there is no cause.
                    output.setFailure(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    output.setFailure(e)
                    return
                } catch (e: Error) {
                    output.setFailure(e)
                    return
                }
                try {
                    // Anything the transform throws becomes the output's failure instead of
                    // escaping run().
                    output.setValue(transform.apply(value))
                } catch (e: Throwable) {
                    output.setFailure(e)
                }
            }
            else -> {
                // Any kind not matched above, including kinds 23 and higher, lands here.
                val future: BaseFuture = p1 as SettableResult
                val callbackTask = p2 as CallbackTask
                val result = p3 as ErrorResult?
                try {
                    // If the future is already cancelled, the callback is skipped. Otherwise it
                    // runs and the future completes with p3. Anything thrown by either step fails
                    // the future.
                    if (future.value !is Cancelled) {
                        callbackTask.run()
                        future.complete(result)
                    }
                } catch (e: Throwable) {
                    future.setFailure(e)
                }
            }
        }
    }
}
