package app.diagnostics

import android.content.Context
import app.util.CallHolder
import okhttp3.OkHttpClient

internal class ApiClientHolder(
    private val context: Context,
    okHttpClient: OkHttpClient
) {
    /**
     * Built once per holder over the given OkHttpClient.
     */
    internal val apiClient: CallHolder = CallHolder(okHttpClient)
}
