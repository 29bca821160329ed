/*
 * Renders one ranked home-screen item as a fixed-size, clickable image card with a rank marker in
 * its top-left corner. HomeItemCard reads the item's rank, banner or poster and title, then stacks
 * the image and RankMedal in one Box. RankMedal draws a medal emoji for the top three ranks and a
 * dark numbered badge for every other rank. An item whose rank is null produces no card at all.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.home.data.model.HomeItemModel

/**
 * Every card has this size, so a row of cards lines up. 210 by 118 dp is a width-to-height ratio
 * of about 1.78, close to 16:9.
 */
val itemWidth = 210.dp
val itemHeight = 118.dp

/**
 * Medal emoji for ranks 1 to 3, a numbered badge for any other rank.
 */
@Composable
fun RankMedal(rank: Int, modifier: Modifier) {
    // Emoji medals for rank 1, 2, 3
    val emoji = when (rank) {
        // Only these three values get an emoji. Any other Int, including 0 or a negative number,
        // gets null and falls through to the badge, so rank 7 shows "#7".
        1 -> "🥇"
        2 -> "🥈"
        3 -> "🥉"
        else -> null
    }
    // The emoji is drawn larger (34 sp) and bare, while other ranks get a clipped, padded box
    // behind a smaller bold label.
    if (emoji != null) {
        Text(
            text = emoji,
            modifier = modifier,
            fontSize = 34.sp
        )
    } else {
        // Numbered badge for any other rank
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xCC000000))
                .padding(horizontal = 6.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "#$rank",
                color = Color(0xFFFFD54F),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Compact card showing the item's banner (or poster) with its rank medal.
 * Nothing is drawn for items without a rank.
 */
@Composable
fun HomeItemCard(
    item: HomeItemModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This returns from the composable before anything is emitted, so an unranked item takes no
    // space and has no click target.
    val rank = item.rank ?: return

    // The clip comes before the background and the click modifier, so both the dark fill and the
    // click area follow the 8 dp rounded corners.
    val cardmod = modifier
        .width(itemWidth)
        .height(itemHeight)
        .clip(RoundedCornerShape(8.dp))
        .background(Color(0xFF1A1A2E))
        .clickable(onClick = onClick)

    Box(
        modifier = cardmod,
        contentAlignment = Alignment.TopStart
    ) {
        // The banner is used when present, otherwise the poster. ContentScale.Crop fills the whole
        // 210 by 118 card and trims whatever does not fit.
        AsyncImage(
            model = item.banner ?: item.poster,
            contentDescription = item.titulo,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // It is emitted after the image, so it draws on top of it.
        RankMedal(
            rank = rank,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
        )
    }
}
