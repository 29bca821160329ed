/*
 * Moves D-pad and digit-key focus for several TV screens; the constructor's kind picks one branch
 * of onKey, and target is cast to that screen's type. Most branches act only on ACTION_DOWN
 * (action 0) and return true so the framework's default focus search does not also run. Chip rows
 * on the series and movies screens are walked through chipWrap's row lookups. Channel-number entry
 * buffers digits in the player and schedules a delayed jump.
 */
package app.tv.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import home.GridTask
import home.HubFragment
import home.HubSection
import home.MenuListView
import menu.MenuOverlay
import app.movies.ui.MoviesFragment
import player.ChannelPlayerFragment
import app.series.ui.SeriesFragment
import widget.OnScreenKeyboard

/**
 * D-pad key handling for several screens; [kind] selects the screen and [target] is the
 * object whose focus is moved.
 */
public class KeyNavListener(public val kind: Int, public val target: Any?) : View.OnKeyListener {

    /**
     * Returns true when the key is consumed; false lets the view hierarchy handle it. The cast of
     * target must match kind, or a ClassCastException is thrown.
     */
    public override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (kind) {
            0 -> {
                // Only a D-pad down press (KEYCODE_DPAD_DOWN = 20) is consumed: focus moves to the
                // first key of teclado.
                if (keyEvent.getAction() == 0 && keyCode == 20) {
                    (target as VoiceSearchFragment).teclado.focusFirstKey()
                    return true
                }
                return false
            }

            1 -> {
                if (keyEvent.getAction() == 0) {
                    // KEYCODE_0..KEYCODE_9 are 7..16, so subtracting 7 gives the digit; any other
                    // key falls outside 0..9 and is passed on.
                    val digit: Int = keyCode - 7
                    if (digit >= 0 && digit < 10) {
                        val player: ChannelPlayerFragment = target as ChannelPlayerFragment
                        // Keeps at most four digits: with "1234" buffered, pressing 5 clears the
                        // buffer and leaves "5".
                        if (player.channelDigits.length >= 4) {
                            player.channelDigits = ""
                        }
                        player.channelDigits = player.channelDigits + digit
                        player.showChannelNumber(player.channelDigits)
                        val handler = player.handler
                        val channelJump = player.channelJumpRunnable
                        // Removing the pending runnable before posting restarts the 1200 ms wait,
                        // so channelJumpRunnable runs once, 1.2 s after the last digit.
                        handler.removeCallbacks(channelJump)
                        handler.postDelayed(channelJump, 1200L)
                        return true
                    }
                }
                return false
            }

            2 -> {
                if (keyEvent.getAction() == 0) {
                    val seriesFragment: SeriesFragment = target as SeriesFragment
                    val group: ViewGroup? = seriesFragment.chipWrap.findRow(view)
                    // When findRow gives no row, the index falls back to 0.
                    val indexOfChild: Int = if (group != null) group.indexOfChild(view) else 0
                    when (keyCode) {
                        // Up moves to the first chip of the previous row; in the top row, focus is
                        // requested on the same view, so it stays put.
                        19 -> {
                            val prevRow: ViewGroup? = seriesFragment.chipWrap.getPreviousRow(view)
                            val chip: View? = prevRow?.getChildAt(0)
                            (chip ?: view).requestFocus()
                        }

                        20 -> {
                            val nextRow: ViewGroup? = seriesFragment.chipWrap.getNextRow(view)
                            // Down moves to the first chip of the next row; from the last row it
                            // falls through to seriesGrid.
                            val nextFocus: View? = nextRow?.getChildAt(0)
                            (nextFocus ?: seriesFragment.seriesGrid).requestFocus()
                        }

                        21 -> {
                            // Left steps to the previous chip in the row. At the row's first chip,
                            // onFilterChange runs only in the first row; elsewhere nothing moves,
                            // but the key is still consumed.
                            if (indexOfChild > 0) {
                                group?.getChildAt(indexOfChild - 1)?.requestFocus()
                            } else if (seriesFragment.chipWrap.isInFirstRow(view)) {
                                seriesFragment.onFilterChange.invoke()
                            }
                        }

                        22 -> {
                            // Right at the row's last chip, or with no row, does nothing but is
                            // consumed.
                            if (group != null && indexOfChild < group.childCount - 1) {
                                group.getChildAt(indexOfChild + 1).requestFocus()
                            }
                        }

                        else -> return false
                    }
                    // All four D-pad keys are consumed even when focus did not move.
                    return true
                }
                return false
            }

            // Same chip-row walk as kind 2, except down from the last row goes to movieGrid and
            // left at the first chip of the first row invokes onItemClick.
            3 -> {
                if (keyEvent.getAction() == 0) {
                    val moviesFragment: MoviesFragment = target as MoviesFragment
                    val group: ViewGroup? = moviesFragment.chipWrap.findRow(view)
                    val indexOfChild: Int = if (group != null) group.indexOfChild(view) else 0
                    when (keyCode) {
                        19 -> {
                            val prevRow: ViewGroup? = moviesFragment.chipWrap.getPreviousRow(view)
                            val chip: View? = prevRow?.getChildAt(0)
                            (chip ?: view).requestFocus()
                        }

                        20 -> {
                            val nextRow: ViewGroup? = moviesFragment.chipWrap.getNextRow(view)
                            val nextFocus: View? = nextRow?.getChildAt(0)
                            (nextFocus ?: moviesFragment.movieGrid).requestFocus()
                        }

                        21 -> {
                            if (indexOfChild > 0) {
                                group?.getChildAt(indexOfChild - 1)?.requestFocus()
                            } else if (moviesFragment.chipWrap.isInFirstRow(view)) {
                                moviesFragment.onItemClick.invoke()
                            }
                        }

                        22 -> {
                            if (group != null && indexOfChild < group.childCount - 1) {
                                group.getChildAt(indexOfChild + 1).requestFocus()
                            }
                        }

                        else -> return false
                    }
                    return true
                }
                return false
            }

            // Both down and up events are handed to the keyboard, which decides whether they are
            // consumed.
            4 -> return (target as OnScreenKeyboard).handleKey(keyCode, keyEvent)

            5 -> {
                if (keyEvent.getAction() == 0) {
                    val menuList: MenuListView = target as MenuListView
                    val position: Int = menuList.getChildAdapterPosition(view)
                    when (keyCode) {
                        19 -> {
                            // Up asks nextSelectableIndex for the next selectable entry before
                            // position. If focusItem reports failure, onArriba is invoked when it
                            // is set.
                            if (!menuList.focusItem(menuList.nextSelectableIndex(position, -1))) {
                                menuList.onArriba?.invoke()
                            }
                        }

                        20 -> {
                            // Down's focusItem result is ignored, so at the last selectable entry
                            // the key is consumed with no move.
                            menuList.focusItem(menuList.nextSelectableIndex(position, 1))
                        }

                        21 -> {
                            menuList.onIzquierda.invoke()
                        }

                        // Right is consumed with no action, which keeps focus inside the list.
                        22 -> {
                        }

                        else -> return false
                    }
                    return true
                }
                return false
            }

            6 -> {
                if (keyEvent.getAction() == 0) {
                    val hub: HubFragment = target as HubFragment
                    val tabs = hub.tabs
                    // Finds the tab whose p is the very object (===) stored as the view's tag;
                    // index stays -1 when none matches.
                    var index: Int = -1
                    var position: Int = 0
                    for (tab in tabs) {
                        if (tab.p === view.getTag()) {
                            index = position
                            break
                        }
                        position++
                    }
                    when (keyCode) {
                        19 -> {
                        }

                        20 -> {
                            // Down targets hubGrid in the HOME section and musicGrid otherwise,
                            // posting GridTask(grid, 0) so it runs on the grid's next message loop
                            // turn.
                            val grid = if (hub.section == HubSection.HOME) hub.hubGrid else hub.musicGrid
                            grid.post(GridTask(grid, 0))
                        }

                        21 -> {
                            // Left with index 0, or -1 when no tab matched, calls onExitLeft
                            // instead of moving between tabs.
                            if (index > 0) {
                                (tabs.get(index - 1).q as LinearLayout).requestFocus()
                            } else {
                                hub.onExitLeft.invoke()
                            }
                        }

                        22 -> {
                            // With index -1 and at least one tab, the check passes and focus goes
                            // to tabs[0].
                            if (index < tabs.size - 1) {
                                (tabs.get(index + 1).q as LinearLayout).requestFocus()
                            }
                        }

                        else -> return false
                    }
                    return true
                }
                return false
            }

            7 -> {
                // Left is consumed on both press and release, but focus moves only on the press;
                // any other key passes through.
                if (keyCode == 21) {
                    if (keyEvent.getAction() == 0) {
                        (target as LinearLayout).requestFocus()
                    }
                    return true
                }
                return false
            }

            else -> {
                // Any kind not matched above is treated as a MenuOverlay.
                if (keyEvent.getAction() == 0) {
                    val menu: MenuOverlay = target as MenuOverlay
                    when (keyCode) {
                        // Back (4) and down (20) both send focus to contentContainer.
                        4, 20 -> menu.contentContainer.requestFocus()

                        23, 66 -> {
                            // Center (23) and Enter (66) close the menu first, then call select
                            // with NavAction.SELECT.
                            menu.closeMenu()
                            menu.select(NavAction.SELECT)
                        }

                        // Up is consumed with no action.
                        19 -> {
                        }

                        21 -> menu.focusPrevious()

                        else -> return false
                    }
                    return true
                }
                return false
            }
        }
    }
}
