/*
 * run() casts the target to the type its mode expects and performs that job, so a wrong mode and
 * target pairing fails with ClassCastException only when it runs. Most modes call a single method
 * on the target. The others carry their own logic: syncing the audio session id across handler
 * threads, releasing a pending cache removal once, counting down a gate, recreating an activity
 * through reflection on older Android releases, and tearing down a video surface.
 */
package app.tv.ui

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.os.Trace
import app.actions.DeferredAction
import app.activity.ActivityRecreator
import app.activity.RecreateCallbacks
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEventLambda
import app.analytics.ListenerEventLambda
import app.anim.AnimationHolder
import app.anim.CounterHolder
import app.anim.VsyncCallback
import app.audio.AudioSinkImpl
import app.audio.AudioSinkMonitor
import app.audio.AudioTask
import app.base.BaseController
import app.browse.LiveTvFragment
import app.cache.CacheEntryCallback
import app.cache.PendingRemoval
import app.counter.CountdownGate
import app.events.EventLambda
import app.handler.HandlerWrapper
import app.handler.SessionIdUpdate
import app.handler.ThreadBoundTarget
import app.player.PlayerController
import app.player.PlayerImpl
import app.player.PlayerSurfaceListener
import app.player2.Assertions
import app.refresh.RefreshRequest
import app.refresh.RefreshTask
import app.session.SessionWorker
import app.system.AudioServices
import app.tasks2.DispatchRunnable
import app.video.VideoSurface
import app.widget.DropdownController
import app.widget.IndicatorController
import app.widget.WidgetView
import com.google.android.material.carousel.CarouselLayoutManager
import playback.PlaybackLock
import R.ActionModeHolder
import ui.platform.ComposeRoot
import ui.platform.HostView
import java.util.concurrent.CopyOnWriteArrayList

// Runnable that performs one of several deferred actions on [target], selected by [mode].
class RunnableTask(val mode: Int, val target: Any) : Runnable
{
	// Fixes the mode at 3, the analytics event branch for a player controller; the second argument
	// is not used.
	constructor(player: PlayerController, ignored: Int) : this(3, player)

	override fun run()
	{
		when (mode)
		{
			0 -> (target as DeferredUpdate).perform()

			1 ->
			{
				val screen = target as KeyboardScreen
				if (!screen.dismissed)
				{
					screen.teclado.focusFirstKey()
				}
			}

			2 ->
			{
				val player = target as PlayerImpl
				// -1 is AudioManager.ERROR; that failure is stored as session id 0.
				var audioSessionId = AudioServices.getAudioManager(player.applicationContext).generateAudioSessionId()
				if (audioSessionId == -1)
				{
					audioSessionId = 0
				}
				val sessionState = player.audioSessionState
				val looper = Looper.myLooper()
				// Reads the copy of the state that belongs to the handler thread this runs on; any
				// other thread fails the checkState assertion.
				val current: Any? = if (looper == (sessionState.backgroundHandler as HandlerWrapper).handler.looper)
				{
					sessionState.backgroundState
				}
				else
				{
					Assertions.checkState(looper == (sessionState.foregroundHandler as HandlerWrapper).handler.looper)
					sessionState.foregroundState
				}
				// Only a changed id is pushed. The foreground copy is set here, the background
				// copy through a posted update, and the playback handler gets a message carrying
				// the id at the front of its queue, so it is handled before messages already
				// waiting.
				if ((current as Int) != audioSessionId)
				{
					sessionState.foregroundState = audioSessionId
					val update = SessionIdUpdate(sessionState, audioSessionId, 0)
					val backgroundHandler = sessionState.backgroundHandler as HandlerWrapper
					if (backgroundHandler.handler.looper.thread.isAlive)
					{
						backgroundHandler.post(update)
					}
					val playbackHandler = player.internalPlayer.handler
					val message = playbackHandler.obtainMessage(40, audioSessionId, 0)
					playbackHandler.handler.sendMessageAtFrontOfQueue(message.message)
					message.recycle()
				}
			}

			3 ->
			{
				val analytics = (target as PlayerController).analyticsCollector
				analytics.sendEvent(analytics.currentEventTime(), 1034, EventLambda(26))
			}

			4 ->
			{
				val analytics = target as AnalyticsDispatcher
				analytics.sendEvent(analytics.currentEventTime(), 1028, AnalyticsEventLambda(4))
				analytics.listeners.release()
			}

			5 -> (target as AudioTask).execute()

			6 ->
			{
				val listeners = target as ThreadBoundTarget
				// Events are sent only from the target's own thread; a run on any other thread
				// does nothing.
				if (Thread.currentThread() === listeners.thread)
				{
					listeners.sendEvent(-1, ListenerEventLambda(17))
				}
			}

			7 ->
			{
				val monitor = target as AudioSinkMonitor
				// Once the accumulated time reaches the threshold, the sink is flagged for reset
				// and the counter starts again at zero; below the threshold nothing changes.
				if (monitor.elapsedTime >= 300000L)
				{
					(monitor.listener.target as AudioSinkImpl).resetPending = true
					monitor.elapsedTime = 0L
				}
			}

			8 ->
			{
				val removal = target as PendingRemoval
				// The released flag makes this run once. A second run finds it set and neither
				// releases the entry again nor touches the manager's list.
				if (!removal.released)
				{
					val entry = removal.entry
					if (entry != null)
					{
						entry.release(removal.owner)
					}
					removal.manager.pendingRemovals.remove(removal)
					removal.released = true
				}
			}

			9 -> (target as CacheEntryCallback).complete(null)

			10 -> (target as RefreshTask).execute()

			// Empty block: only waits until the lock is free
			11 -> synchronized((target as PlaybackLock).lock) {}

			12 -> (target as RefreshRequest).execute()

			13 ->
			{
				val activity = target as Activity
				if (!activity.isFinishing)
				{
					val sdk = Build.VERSION.SDK_INT

					// Android 9+ (API 28): API pública sin reflection
					if (sdk >= 28)
					{
						activity.recreate()
					}
					else
					{
						// Android 8.x (26-27): relanzar la actividad vía reflection
						val needsRelaunch = sdk == 26 || sdk == 27
						val relaunchMethod = ActivityRecreator.requestRelaunchMethod

						// The reflection path runs only when its handles were found: the relaunch
						// method on 26 and 27, and either stop method in every case. Otherwise the
						// code drops to the plain recreate() at the end. Below 26 the path still
						// calls plain recreate(), but inside the lifecycle callbacks.
						if ((!needsRelaunch || relaunchMethod != null) &&
							(ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null))
						{
							try
							{
								val token = ActivityRecreator.tokenField.get(activity)
								if (token != null)
								{
									val activityThread = ActivityRecreator.activityThreadField.get(activity)
									if (activityThread != null)
									{
										val application = activity.application
										val callbacks = RecreateCallbacks(activity)

										// The callbacks are registered before the relaunch. A mode
										// 3 DispatchRunnable for the application and callbacks is
										// posted on both the success and the failure path.
										application.registerActivityLifecycleCallbacks(callbacks)

										val handler = ActivityRecreator.mainHandler
										handler.post(DispatchRunnable(2, callbacks, token))

										try
										{
											if (needsRelaunch)
											{
												relaunchMethod!!.invoke(
													activityThread,
													token,
													null,
													null,
													0,
													false,
													null,
													null,
													false,
													false
												)
											}
											else
											{
												activity.recreate()
											}
										}
										catch (e: Throwable)
										{
											handler.post(DispatchRunnable(3, application, callbacks))
											// The rethrow is caught by the outer catch, which
											// leads on to the fallback recreate().
											throw e
										}
										handler.post(DispatchRunnable(3, application, callbacks))
										// Returning skips the fallback, so the activity is not
										// recreated a second time.
										return
									}
								}
							}
							catch (ignored: Throwable)
							{
							}
						}

						// Fallback: recreate() normal
						activity.recreate()
					}
				}
			}

			14 -> (target as BaseController).refresh()

			15 -> (target as DropdownController).setActive(false)

			16 -> (target as IndicatorController).refreshState()

			17 -> (target as WidgetView).invalidate()

			18 -> (target as LiveTvFragment).resolveGlowFocusView()?.requestFocus()

			19 ->
			{
				val gate = target as CountdownGate
				synchronized(gate.lock) {
					if (!gate.shutDown)
					{
						// Each run uses up one pending count. Reaching exactly 0 flushes the gate,
						// while going below 0 records an IllegalStateException instead. With 2
						// pending, the first run leaves 1, the second flushes, and a third stores
						// the exception.
						val remaining = gate.pendingCount - 1L
						gate.pendingCount = remaining
						if (remaining <= 0L)
						{
							if (remaining < 0L)
							{
								val error = IllegalStateException()
								synchronized(gate.lock) {
									gate.internalException = error
								}
							}
							else
							{
								gate.flush()
							}
						}
					}
				}
			}

			20 ->
			{
				val worker = target as SessionWorker
				// Acts only when auto recovery is on, the API level is 32 or higher, the route is
				// active and a player exists; if any of these is missing, nothing happens.
				if (worker.settings.autoRecoveryEnabled && Build.VERSION.SDK_INT >= 32)
				{
					val routeState = worker.routeState
					if (routeState != null && routeState.active)
					{
						val player = worker.player
						if (player != null)
						{
							player.playbackHandler.createMessage(10, null).sendToTarget()
						}
					}
				}
			}

			21 -> (target as ActionModeHolder).actionMode?.finish()

			22 -> (target as AnimationHolder).animation.advance()

			23 -> (target as CounterHolder).pendingCount--

			24 ->
			{
				val callback = target as VsyncCallback
				callback.choreographer.postVsyncCallback(callback)
			}

			25 ->
			{
				val videoSurface = target as VideoSurface
				val surface = videoSurface.surface
				// Players are detached from the surface before it is released, but only when a
				// surface exists.
				if (surface != null)
				{
					for (listener in videoSurface.listeners as CopyOnWriteArrayList<PlayerSurfaceListener>)
					{
						listener.player.setVideoSurface(null)
					}
				}
				// Both references are cleared afterwards, so a later run finds nothing left to
				// release.
				videoSurface.surfaceTexture?.release()
				surface?.release()
				videoSurface.surfaceTexture = null
				videoSurface.surface = null
			}

			26 -> (target as ComposeRoot).dispatchPending()

			27 -> (target as DeferredAction).invoke()

			28 ->
			{
				val host = target as HostView
				// Each stage gets its own trace section, closed in finally so that an exception
				// still ends it.
				Trace.beginSection("measureAndLayout")
				try
				{
					host.layoutDelegate.measureAndLayout(true)
				}
				finally
				{
					Trace.endSection()
				}
				Trace.beginSection("checkForSemanticsChanges")
				try
				{
					host.checkForSemanticsChanges()
				}
				finally
				{
					Trace.endSection()
				}
				// Cleared only after both stages complete; an exception from either stage leaves
				// it set.
				host.checkScheduled = false
			}

			else -> (target as CarouselLayoutManager).C0()
		}
	}
}
