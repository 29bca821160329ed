package app.auth.tv

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.flow.update

/**
 * The TV profile editor's avatar row: app.home.MediaListAdapter's kind 3, split out since
 * MediaListAdapter is an R8 merge of four screens' adapters that can't build. Entry 0 is null (no
 * avatar, a plain square); [selected] gets a red ring. A click chooses the avatar (SidebarClickHandler
 * kind 7 there). The fragment fills [items] and notifies the adapter.
 */
class AvatarAdapter(val owner: ProfileEditFragment) : RecyclerView.Adapter<FrameViewHolder>() {

    val items = ArrayList<String?>()
    var selected: String? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): FrameViewHolder {
        val context = group.context
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val frame = FrameLayout(context)
        frame.isFocusable = true
        frame.isClickable = true
        val pad = owner.dp(3)
        // The 72dp image plus 3dp padding on each side gives 78dp, inside an 84dp frame.
        frame.setPadding(pad, pad, pad, pad)
        frame.addView(imageView, FrameLayout.LayoutParams(owner.dp(72), owner.dp(72)))
        frame.layoutParams = RecyclerView.LayoutParams(owner.dp(84), owner.dp(84)).apply {
            marginEnd = owner.dp(8)
        }
        return FrameViewHolder(this, frame, imageView)
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val avatarId = items[position]
        val context = holder.frame.context
        val iconView = holder.icon
        if (avatarId == null) {
            iconView.dispose()
            iconView.setImageDrawable(null)
            iconView.setBackgroundColor(-14013890)
        } else {
            // A recycled holder may still carry the placeholder color.
            iconView.setBackgroundColor(0)
            Coil.imageLoader(iconView.context).enqueue(
                ImageRequest.Builder(iconView.context)
                    .data("https://avatars.example/api/avatares/$avatarId")
                    .target(iconView)
                    .crossfade(true)
                    .transformations(CircleCropTransformation())
                    .build()
            )
        }
        val border = GradientDrawable()
        border.shape = GradientDrawable.OVAL
        border.setColor(0)
        if (avatarId == holder.owner.selected) {
            border.setStroke((3 * context.resources.displayMetrics.density).toInt(), -1767148)
        }
        holder.frame.background = border
        holder.frame.setOnClickListener {
            val viewModel = holder.owner.owner.viewModel
            // A null file clears both the avatar and any pending error.
            if (avatarId == null) viewModel._uiState.update { it.copy(avatar = null, error = null) }
            else viewModel.setAvatar(avatarId)
        }
    }
}
