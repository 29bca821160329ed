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
import app.main.playLiveChannel
import app.player.state.Success
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel

/**
 * Written from its caller (HomeScaffoldContent, with an explicit composer), shown while the home's status flag is
 * set: the text is the id of a channel the search (home_search) picked. It finds that channel among the live TV
 * channels (ChannelsViewModel's channel query, unfiltered as the search lists them) and plays it with the activity's
 * AppViewModel as the library's channel tiles do (app.main.playLiveChannel: no stream is Premium, else PlayerActivity
 * for the profile), then runs [onDismiss] (flag off, text gone). It draws nothing; the modifier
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
                ((result as? Success)?.data as? List<ChannelModel>)?.firstOrNull { it.id == channelId }?.let { playLiveChannel(context, appViewModel, it, perfilId, perfilNombre) }
                onDismiss()
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
