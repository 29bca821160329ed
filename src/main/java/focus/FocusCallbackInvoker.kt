/*
 * Runs one of many no-argument actions, chosen by id, on a receiver cast to the type that action
 * needs; a receiver of the wrong type fails with ClassCastException. id 0 recomputes the states of
 * focus event nodes, id 3 shuts down a Room database, and most of ids 8 to 17 validate or clear
 * login and account state fields through compare-and-set retry loops. The other ids forward to
 * view-model or dispatcher methods. Most branches return Unit, but ids 6 and 7 return a value.
 */
package focus

import B0.C_2
import B0.g_2
import B0.j_2
import W0.C0_2
import W0.G_2
import W0.l
import account.AccountsUiState
import app.accounts.AccountsViewModel
import account.LoginTask
import account.LoginUiState
import app.account.LoginViewModel
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.V_2
import app.movies.detail.MovieDetailViewModel
import app.library.MusicViewModel
import profile.ProfileEditUiState
import app.profile.edit.ProfileEditViewModel
import radio.viewmodel.RadioViewModel
import search.SearchTask
import search.SearchViewModel
import settings.SettingsUiState
import settings.SettingsViewModel
import w0.p_2

class FocusCallbackInvoker(private val id: Int, private val receiver: Any) : () -> Any? {
	override fun invoke(): Any? = when (id) {
		0 -> {
			// The active node comes from focusOwner.g(). The set in c is checked against that
			// node, and the elements in d are the event nodes whose state this branch updates.
			val invalidationManager = receiver as j_2
			val focusOwner = invalidationManager.a
			val activeNode = focusOwner.g()
			val focusTargetNodes = invalidationManager.c
			val focusEventNodes = invalidationManager.d
			if (activeNode == null) {
				// Every pending event node becomes inactive.
				val elements = focusEventNodes.b
				val metadata = focusEventNodes.a
				// Each metadata long packs eight one-byte slots. A byte below 128 marks a filled
				// slot whose element is at elements[i * 8 + j]. Words that the mask test rules out
				// are skipped whole.
				val lastIndex = metadata.size - 2
				if (lastIndex >= 0) {
					var i = 0
					while (true) {
						var slot = metadata[i]
						if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
							// count is 8 for every word before lastIndex and 7 for the last one.
							// With lastIndex 2, i = 0 gives (-2).inv() = 1, and ushr 31 gives 0,
							// so count is 8. i = 2 gives (0).inv() = -1, and ushr 31 gives 1, so
							// count is 7.
							val count = 8 - ((i - lastIndex).inv() ushr 31)
							for (j in 0 until count) {
								if ((slot and 0xffL) < 128L) {
									(elements[(i shl 3) + j] as g_2).N(C_2.Inactive)
								}
								slot = slot shr 8
							}
							if (count != 8) {
								break
							}
						}
						if (i == lastIndex) {
							break
						}
						i++
					}
				}
			} else if (activeNode.C_3) {
				if (focusTargetNodes.c(activeNode)) {
					activeNode.V0()
				}
				val activeState = activeNode.U0()
				if (!activeNode.p.C_3) {
					T0.a_2.b("visitAncestors called on an unattached node")
				}
				// Walks up from the active node, handing each pending event node its new state.
				var node: p_2? = activeNode.p
				var layoutNode: G_2? = l.x(activeNode)
				var focusTargetCount = 0
				while (layoutNode != null) {
					if (((layoutNode.U.g as p_2).s_3 and 0x1400) != 0) {
						while (node != null) {
							val kindSet = node.r_2
							if ((kindSet and 0x1400) != 0) {
								if ((kindSet and 0x400) != 0) {
									// Nodes with bit 0x400 are counted as the walk goes up. An
									// event node met after at most one of them receives
									// activeState, and one met after two or more receives
									// C_2.ActiveParent.
									focusTargetCount++
								}
								if (node is g_2 && focusEventNodes.c(node)) {
									if (focusTargetCount <= 1) {
										node.N(activeState)
									} else {
										node.N(C_2.ActiveParent)
									}
									// Each updated event node is passed to focusEventNodes.l. The
									// sweep below then sets C_2.Inactive on every element that d
									// still holds.
									focusEventNodes.l(node)
								}
							}
							node = node.t
						}
					}
					layoutNode = layoutNode.u()
					node = layoutNode?.U?.f as C0_2?
				}
				// Event nodes that were not reached become inactive.
				val elements = focusEventNodes.b
				val metadata = focusEventNodes.a
				val lastIndex = metadata.size - 2
				if (lastIndex >= 0) {
					var i = 0
					while (true) {
						var slot = metadata[i]
						if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
							val count = 8 - ((i - lastIndex).inv() ushr 31)
							for (j in 0 until count) {
								if ((slot and 0xffL) < 128L) {
									(elements[(i shl 3) + j] as g_2).N(C_2.Inactive)
								}
								slot = slot shr 8
							}
							if (count != 8) {
								break
							}
						}
						if (i == lastIndex) {
							break
						}
						i++
					}
				}
			}
			// This check runs on every path, after all states are set. If there is no active node,
			// or focusOwner.c ended up Inactive, focusOwner.d() is called.
			if (focusOwner.g() == null || focusOwner.c.U0() == C_2.Inactive) {
				focusOwner.d()
			}
			focusTargetNodes.b()
			focusEventNodes.b()
			invalidationManager.e = false
			Unit
		}
		1 -> {
			(receiver as RadioViewModel).stop()
			Unit
		}
		2 -> {
			(receiver as RadioViewModel).togglePlayback()
			Unit
		}
		3 -> {
			val database = receiver as androidx.room.RoomDatabase
			x9.A_2.h(database.a_3, null)
			val client = database.i().i
			// compareAndSet(false, true) on client.e lets only the first caller run this teardown.
			// Later calls go straight to closing database.e.f.
			if (client != null && client.e.compareAndSet(false, true)) {
				val tracker = client.b
				val observer = client.i
				val lock = tracker.e
				// The observer is removed from tracker.d under tracker.e's lock, and the finally
				// block releases the lock even if remove throws.
				lock.lock()
				val observerWrapper = try {
					tracker.d.remove(observer) as N3.u_2?
				} finally {
					lock.unlock()
				}
				if (observerWrapper != null) {
					val tableIds = observerWrapper.b
					if (tracker.c.h.i(tableIds)) {
						a.a_2.N(N3.i_2(tracker, null))
					}
				}
				try {
					client.g?.c0(client.j, client.f)
				} catch (e: RemoteException) {
					Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
				}
				client.c.unbindService(client.k_2)
			}
			database.e.f.close()
			Unit
		}
		4 -> {
			val viewModel = receiver as SearchViewModel
			x9.A_2.w(V_2.i(viewModel), null, null, SearchTask(viewModel, null), 3)
			Unit
		}
		5 -> {
			(receiver as MovieDetailViewModel).clearError()
			Unit
		}
		6 -> (receiver as T.e_2).u0()
		7 -> {
			val view = receiver as View
			val sdk = Build.VERSION.SDK_INT
			// L1.a_2.g(view) runs only from SDK 30, and a session is looked up only from SDK 29.
			// Below 29 the result is always null, and on SDK 29 the first call is skipped.
			if (sdk >= 30) {
				L1.a_2.g(view)
			}
			val session = if (sdk >= 29) H1.d_2.a(view) else null
			if (session != null) a1.a_2(session, view) else null
		}
		8 -> {
			val viewModel = receiver as LoginViewModel
			val uiState = viewModel.uiState
			val current = uiState.value as LoginUiState
			// Nothing happens while isLoading is set, so repeated triggers cannot launch a second
			// LoginTask.
			if (!current.isLoading) {
				// The checks run in order on the snapshot current. For a username of "ab", the
				// username error is set and the PIN is never checked. Loading starts only when the
				// username has 3 or more characters and the PIN has exactly 4.
				if (current.username.length < 3) {
					while (true) {
						// Each loop reads the latest value and retries until compareAndSet
						// succeeds, so a field another writer changed in between is kept.
						val value = uiState.value
						if (uiState.compareAndSet(value, (value as LoginUiState).copy(errorMessage = "Username m\u00ednimo 3 caracteres"))) break
					}
				} else if (current.pin.length != 4) {
					while (true) {
						val value = uiState.value
						if (uiState.compareAndSet(value, (value as LoginUiState).copy(errorMessage = "PIN debe ser 4 d\u00edgitos"))) break
					}
				} else {
					while (true) {
						val value = uiState.value
						if (uiState.compareAndSet(value, (value as LoginUiState).copy(isLoading = true))) break
					}
					// LoginTask receives the snapshot taken before isLoading was set.
					x9.A_2.w(V_2.i(viewModel), null, null, LoginTask(viewModel, current, null), 3)
				}
			}
			Unit
		}
		9, 10 -> {
			val viewModel = receiver as LoginViewModel
			while (true) {
				val uiState = viewModel.uiState
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as LoginUiState).copy(errorMessage = null))) break
			}
			Unit
		}
		11, 12 -> {
			val viewModel = receiver as LoginViewModel
			while (true) {
				val uiState = viewModel.uiState
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as LoginUiState).copy(message = null))) break
			}
			Unit
		}
		13 -> {
			(receiver as AccountsViewModel).refresh(false)
			Unit
		}
		14, 15 -> {
			val viewModel = receiver as AccountsViewModel
			while (true) {
				val uiState = viewModel.uiState
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as AccountsUiState).copy(errorMessage = null))) break
			}
			Unit
		}
		16, 17 -> {
			val viewModel = receiver as AccountsViewModel
			while (true) {
				val uiState = viewModel.uiState
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as AccountsUiState).copy(message = null))) break
			}
			Unit
		}
		18, 19 -> {
			(receiver as androidx.activity.OnBackPressedDispatcher).onBackPressed()
			Unit
		}
		20 -> {
			(receiver as ProfileEditViewModel).saveProfile()
			Unit
		}
		21 -> {
			(receiver as ProfileEditViewModel).updatePin()
			Unit
		}
		22 -> {
			(receiver as ProfileEditViewModel).toggleEditMode()
			Unit
		}
		23 -> {
			val uiState = (receiver as ProfileEditViewModel).uiState
			while (true) {
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as ProfileEditUiState).copy(isDialogVisible = false))) break
			}
			Unit
		}
		24 -> {
			val uiState = (receiver as SettingsViewModel).uiState
			while (true) {
				val value = uiState.value
				if (uiState.compareAndSet(value, (value as SettingsUiState).copy(isDialogVisible = false))) break
			}
			Unit
		}
		25, 26 -> {
			(receiver as SettingsViewModel).confirm()
			Unit
		}
		27 -> {
			(receiver as MusicViewModel).togglePlayPause()
			Unit
		}
		28 -> {
			(receiver as MusicViewModel).player.clear()
			Unit
		}
		else -> {
			(receiver as MusicViewModel).player.release()
			Unit
		}
	}
}
