/*
 * Builds a media3 OkHttpDataSource factory over the supplied OkHttpClient and exposes it as
 * apiClient.
 */
package app.diagnostics

import android.content.Context
import androidx.media3.datasource.okhttp.OkHttpDataSource.Factory as CallHolder
import okhttp3.OkHttpClient

internal class ApiClientHolder(
    private val context: Context,
    okHttpClient: OkHttpClient
) {
    internal val apiClient: CallHolder = CallHolder(okHttpClient)
}
