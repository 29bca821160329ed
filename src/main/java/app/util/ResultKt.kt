package app.util

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.livetv.ChannelsViewModel
import app.main.AppViewModel
import app.player.state.Success
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity

/**
 * Written from its caller (HomeScaffoldContent, with an explicit composer), shown while the home's status flag is
 * set: the text is the id of a channel the search (home_search) picked. It finds that channel among the live TV
 * channels (ChannelsViewModel's channel query, unfiltered as the search lists them) and plays it as
 * BibliotecaRouteContent.playCanal does (no stream: Premium, "tv" to the activity's AppViewModel premium events;
 * else PlayerActivity for the profile), then runs [onDismiss] (flag off, text gone). It draws nothing; the modifier
 * and the last argument are handed on by the caller and not read here.
 */
object ResultKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun showStatus(perfilId: String, perfilNombre: String, onDismiss: () -> Unit, channelId: String?, modifier: Modifier, extra: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            val channels: ChannelsViewModel = hiltViewModel()
            val appViewModel: AppViewModel = hiltViewModel(context as ComponentActivity)
            LaunchedEffect(channelId) {
                val result = channels.channelRepository.loadChannels(ChannelFilterModel())
                ((result as? Success)?.data as? List<ChannelModel>)?.firstOrNull { it.id == channelId }?.let { channel ->
                    if (channel.streamUrl.isBlank()) {
                        appViewModel.premiumEvents.events.post("tv")
                    } else {
                        val config = PlayerConfig(
                            url = channel.streamUrl, perfilId = perfilId, perfilNombre = perfilNombre, tipo = PlayerType.LIVE,
                            contentType = "LIVE_TV", contentId = channel.id, titulo = channel.nombre
                        )
                        context.startActivity(PlayerActivity.newIntent(context, config))
                    }
                }
                onDismiss()
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
