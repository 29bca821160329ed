/*
 * Routes values from the artist screen's flows by caseIndex. Playlist-add results become a toast,
 * detail states drive the progress bar, sidebar, song list and empty view, a song id moves the
 * list selection, and a Unit only repaints the buttons. Each case casts the value to its own type,
 * so a value of the wrong type throws ClassCastException. The sidebar is built once, guarded by
 * owner.contextInjected, and later states only refresh the lists, visibility and button paint.
 */
package app.music.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.artist.ArtistDetailState
import app.common.SharedUtils
import app.home.FocusKeyListener
import app.playlist.addto.AddedToPlaylist
import app.playlist.addto.PlaylistAddEvent
import app.grid.KeyboardStyles
import app.tasks.IllegalResultException
import kotlinx.coroutines.flow.FlowCollector

class ArtistScreenCollector(val owner: ArtistFragment, val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Case 0 accepts only AddedToPlaylist; any other PlaylistAddEvent throws
     * IllegalResultException(0). Duration 0 is Toast.LENGTH_SHORT.
     */
    override suspend fun emit(value: Any?) { when (caseIndex) { 0 -> { val event = value as PlaylistAddEvent; if (event !is AddedToPlaylist) throw IllegalResultException(0); Toast.makeText(owner.requireContext(), "Agregado a \u00ab" + event.playlistName + "\u00bb", 0).show() }
            // Visibility 0 is VISIBLE and 8 is GONE, so the progress bar shows only while
            // isLoading is true.
            1 -> { val state = value as ArtistDetailState; owner.progressBar?.visibility = if (state.isLoading) 0 else 8
    // The flag is set before the views are built, so the sidebar is assembled only on the first
    // state that carries an artist; removeAllViews clears whatever it held before.
    val a=state.artist; if(a!=null&& !owner.contextInjected){ owner.contextInjected=true; val s=owner.sidebarLayout; if(s!=null){ s.removeAllViews()
        // Artist photo
        val photo = ImageView(owner.requireContext())
        photo.scaleType = ImageView.ScaleType.CENTER_CROP
        val photoBackground = GradientDrawable()
        photoBackground.shape = GradientDrawable.OVAL
        photoBackground.setColor(-0xe5e5d2)
        photo.background = photoBackground
        photo.clipToOutline = true
        photo.outlineProvider = ViewOutlineProvider.BACKGROUND
        val fotoUrl = a.fotoUrl
        val loader = y4.a_2.a(photo.context)
        val request = J4.h_2(photo.context)
        request.c = fotoUrl
        request.f(photo)
        // The request size is 252 by 252, while the view itself is sized at 126 dp below.
        request.e(252, 252)
        request.b()
        loader.enqueue(request.a())
        s.addView(photo, LinearLayout.LayoutParams(owner.dpToPx(126), owner.dpToPx(126)))
        // Artist name
        val nameText = TextView(owner.requireContext())
        nameText.text = a.nombre
        nameText.setTextColor(-1)
        nameText.textSize = 24.0f
        nameText.typeface = KeyboardStyles.BOLD_TYPEFACE
        nameText.gravity = 17
        nameText.maxLines = 2
        nameText.ellipsize = TextUtils.TruncateAt.END
        val nameParams = ArtistFragment.newItemParams()
        nameParams.topMargin = owner.dpToPx(13)
        s.addView(nameText, nameParams)
        // Song count
        val totalCanciones = a.totalCanciones
        val countText = TextView(owner.requireContext())
        // Singular only for exactly 1: 1 gives "1 canción", while 0 and 5 give "0 canciones" and
        // "5 canciones".
        countText.text = totalCanciones.toString() + " " + (if (totalCanciones == 1) "canci\u00f3n" else "canciones")
        countText.setTextColor(-0x363b0b)
        countText.textSize = 13.0f
        countText.typeface = KeyboardStyles.BOLD_TYPEFACE
        countText.gravity = 17
        val countParams = ArtistFragment.newItemParams()
        countParams.topMargin = owner.dpToPx(5)
        s.addView(countText, countParams)
        // Action buttons
        val playAll = SharedUtils.createActionButton(owner.requireContext(), "Reproducir todo", 2131231009, false, ArtistButtonAction(owner, 1))
        owner.playAllButton = playAll
        val playAllParams = ArtistFragment.newItemParams()
        playAllParams.topMargin = owner.dpToPx(18)
        s.addView(playAll, playAllParams)
        val shuffle = SharedUtils.createActionButton(owner.requireContext(), "Aleatorio", 2131231004, false, ArtistButtonAction(owner, 2))
        owner.shuffleButton = shuffle
        val shuffleParams = ArtistFragment.newItemParams()
        shuffleParams.topMargin = owner.dpToPx(9)
        s.addView(shuffle, shuffleParams)
        val favorites = SharedUtils.createActionButton(owner.requireContext(), "Reproducir favoritas", 2131230989, false, ArtistButtonAction(owner, 3))
        owner.headerView = favorites
        // Initial favorites visibility is read from the view model's current state, not the
        // emitted one; the step right after the sidebar recomputes it from the emitted songs.
        val currentSongs = (owner.artistViewModel.uiState.value as ArtistDetailState).songs
        favorites.visibility = if (currentSongs.any { it.esFavorito }) 0 else 8
        val favoritesParams = ArtistFragment.newItemParams()
        favoritesParams.topMargin = owner.dpToPx(9)
        s.addView(owner.headerView, favoritesParams)
        // A zero-height view with weight 1 takes the leftover vertical space and pushes the back
        // button to the bottom of the sidebar.
        s.addView(View(owner.requireContext()), LinearLayout.LayoutParams(-1, 0, 1.0f))
        val back = SharedUtils.createActionButton(owner.requireContext(), "Volver", 2131231010, false, ArtistButtonAction(owner, 4))
        owner.backButton = back
        s.addView(back, ArtistFragment.newItemParams())
        // The !! holds because all four fields were assigned just above; every button shares this
        // one list, so FocusKeyListener can move focus among them.
        val buttons = arrayListOf(owner.playAllButton!!, owner.shuffleButton!!, owner.headerView!!, owner.backButton!!)
        for (button in buttons) { button.setOnKeyListener(FocusKeyListener(4, buttons, owner)) }
        owner.pintarBotones() } }
    owner.songList?.setSongs(false,state.songs); owner.headerView?.visibility=if(state.songs.any{it.esFavorito}) 0 else 8
    // The empty view shows only when loading has finished with no songs, and the list is hidden
    // then; needsViewSetup lets the posted setup run once, after the first non-empty song list.
    owner.pintarBotones(); val em= !state.isLoading&&state.songs.isEmpty(); owner.emptyView?.visibility=if(em)0 else 8; owner.songList?.visibility=if(em)8 else 0; if(owner.needsViewSetup&&state.songs.isNotEmpty()){owner.needsViewSetup=false; owner.songList?.post(androidx.lifecycle.F_2(5,owner))} }
            2 -> { val id = value as String; owner.songList?.setSelectedSongId(id) }
            else -> { value as Unit; owner.pintarBotones() } } } }
