package app.profile.ui

import android.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.LayoutFocusListener
import app.auth.tv.ProfileLimitClickListener
import app.auth.tv.ProfileSlot
import app.auth.tv.ProfileViewHolder
import app.auth.tv.ProfilesFragment
import app.auth.tv.SharedInstances
import app.auth.tv.Slot
import app.grid.KeyboardStyles
import app.profiles.manage.ManageProfilesState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/**
 * The TV profile management grid's adapter (ProfilesFragment): app.browse.ChannelGridAdapter's
 * kind 1 (profile slots), split out since ChannelGridAdapter is an R8 merge of three adapters
 * that can't build. submitProfiles is TvStateCollector's kind 14 and scrollToItem the adapter's
 * focusPosition; a profile tile's click is SidebarClickHandler's kind 8 with SongItemListener's
 * kind 0 (the Editar/Eliminar menu).
 */
class ProfileSlotAdapter(val owner: ProfilesFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** ProfileSlot cells, then SharedInstances.DEFAULT (add) and SharedInstances.ALTERNATE (locked). */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Emissions that arrive while loading are ignored, and the grid keeps its previous contents.
     * The plan's limit and the WhatsApp number go to the fragment for the profile-limit dialog.
     */
    fun submitProfiles(state: ManageProfilesState) {
        if (state.isLoading) return
        val fragment = owner
        fragment.searchQuery = state.whatsappUpsell
        val columns = state.limite
        fragment.columns = columns
        val profiles = state.profiles
        // For example, limite 4, 2 profiles and maxPerfiles 5 give 2 empty slots, 4 total and 1
        // add slot, so 5 cells. With limite 2 and 3 profiles, there are 0 empty slots, 3 total and
        // 2 add slots.
        val emptySlots = maxOf(0, columns - profiles.size)
        val totalSlots = maxOf(columns, profiles.size)
        val addSlots = maxOf(0, state.maxPerfiles - totalSlots)
        val gridItems = buildList<Any> {
            for (profile in profiles) add(ProfileSlot(profile))
            for (i in 0 until emptySlots) add(SharedInstances.DEFAULT)
            for (i in 0 until addSlots) add(SharedInstances.ALTERNATE)
        }
        items.clear()
        items.addAll(gridItems)
        notifyDataSetChanged()
    }

    /** Scrolls the profile grid to the position and then focuses it. */
    fun scrollToItem(position: Int) {
        // Out-of-range positions, including any position when the list is empty, are ignored.
        if (position < 0 || position >= items.size) return
        val grid = owner.grid
        grid.scrollToPosition(position)
        // Posted so it runs after the grid has laid out the scrolled-to item.
        grid.post { (grid.findViewHolderForAdapterPosition(position) as? ProfileViewHolder)?.itemLayout?.requestFocus() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProfileViewHolder
        val slot = items[position] as Slot
        viewHolder.run {
            when (slot) {
                is ProfileSlot -> {
                    val profile = slot.profile
                    subtitleView.text = profile.nombre
                    // A null or blank avatar falls back to the name's first letter.
                    val avatarUrl = if (!profile.avatar.isNullOrBlank()) AVATAR_BASE_URL + profile.avatar else null

                    if (avatarUrl != null) {
                        avatarView.visibility = View.VISIBLE
                        nameView.visibility = View.GONE
                        val radius = 12 * itemLayout.resources.displayMetrics.density
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context).apply {
                            data(avatarUrl)
                            target(avatarView)
                            crossfade(true)
                            transformations(RoundedCornersTransformation(radius))
                        }
                        imageLoader.enqueue(request.build())
                    } else {
                        avatarView.visibility = View.GONE
                        nameView.visibility = View.VISIBLE
                        nameView.text = profile.nombre.take(1).uppercase()
                        nameView.setTextColor(-1)
                    }

                    itemLayout.setOnClickListener {
                        // Item order matters: index 0 is edit and index 1 is delete.
                        AlertDialog.Builder(owner.requireContext()).setTitle(profile.nombre)
                            .setItems(arrayOf("Editar", "Eliminar")) { _, which ->
                                if (which == 0) {
                                    owner.editListener(profile.id)
                                } else {
                                    owner.viewModel.requestDelete(profile.id)
                                    owner.viewModel.confirmDelete()
                                }
                            }.show()
                    }
                }
                // Matched by identity against the shared instances, so any other Slot value throws.
                SharedInstances.DEFAULT -> {
                    subtitleView.text = "Agregar"
                    avatarView.visibility = View.GONE
                    nameView.visibility = View.VISIBLE
                    nameView.text = "\uff0b"
                    nameView.setTextColor(0xFFE50914.toInt())
                    itemLayout.setOnClickListener(ProfileLimitClickListener(owner, 0))
                }
                SharedInstances.ALTERNATE -> {
                    subtitleView.text = "Bloqueado"
                    avatarView.visibility = View.GONE
                    nameView.visibility = View.VISIBLE
                    nameView.text = "\uD83D\uDD12"
                    nameView.setTextColor(0xFF8A8A9A.toInt())
                    itemLayout.setOnClickListener(ProfileLimitClickListener(owner, 1))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /** viewType is ignored. Every row uses the same tile layout. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val dp = { value: Int -> (value * context.resources.displayMetrics.density).toInt() }

        val tileSize = dp(110)
        val cornerRadius = 14 * context.resources.displayMetrics.density
        val focusStrokeWidth = dp(3)
        val focusedBackground = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), cornerRadius)
        val unfocusedBackground = KeyboardStyles.createSolidBackground(0xFF0A0A0F.toInt(), cornerRadius)
        val placeholderBackground = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), 12 * context.resources.displayMetrics.density)

        val avatarImageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val nameTextView = TextView(context).apply {
            setTextColor(-1)
            textSize = 40f
            gravity = Gravity.CENTER
            typeface = KeyboardStyles.BOLD_TYPEFACE
            background = placeholderBackground
        }

        val tileFrame = FrameLayout(context).apply {
            background = unfocusedBackground
            addView(FrameLayout(context).apply {
                addView(avatarImageView, FrameLayout.LayoutParams(-1, -1))
                addView(nameTextView, FrameLayout.LayoutParams(-1, -1))
            }, FrameLayout.LayoutParams(-1, -1))
        }

        val titleTextView = TextView(context).apply {
            setTextColor(-1)
            textSize = 15f
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        val containerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isFocusable = true
            isClickable = true
            // Rows start dimmed at 0.75 alpha.
            alpha = 0.75f
            addView(tileFrame, LinearLayout.LayoutParams(tileSize, tileSize))
            addView(titleTextView, LinearLayout.LayoutParams(tileSize, -2).apply {
                topMargin = dp(10)
            })
            onFocusChangeListener = LayoutFocusListener(tileFrame, focusedBackground, unfocusedBackground, focusStrokeWidth, this, 0)
        }

        return ProfileViewHolder(this, FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            clipChildren = false
            addView(containerLayout, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL).apply {
                bottomMargin = owner.dp(20)
            })
        }, containerLayout)
    }

    companion object {
        private const val AVATAR_BASE_URL = "https://avatars.example/api/avatares/"
    }
}
