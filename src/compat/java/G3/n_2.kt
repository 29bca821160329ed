// Stands for androidx.media3.session.DefaultMediaNotificationProvider as its Builder.build() makes it:
// n_2(builder) = DefaultMediaNotificationProvider.Builder with the values w2.t_2 holds.
package G3

import androidx.media3.session.DefaultMediaNotificationProvider

fun n_2(builder: w2.t_2): DefaultMediaNotificationProvider =
    DefaultMediaNotificationProvider.Builder(builder.context)
        .setChannelId(builder.e)
        .setChannelName(builder.a)
        .setNotificationIdProvider(builder.d)
        .build()
