// Compat: two constructors of the R8-merged u4.c_2 as the minified MediaSourceBuilder calls them:
// c_2(client) = androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(client) over the rebuilt client
// (G9.x_2), and c_2(17, upstream, listener) = the data source factory whose sources are the app's
// app.diagnostics.ResumingDataSource over a source of upstream, reporting each idle gap to listener.
@file:JvmName("DataSourceFactoriesKt")

package u4

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.diagnostics.ResumingDataSource

fun c_2(client: G9.x_2): OkHttpDataSource.Factory = OkHttpDataSource.Factory(client.client)

@Suppress("UNUSED_PARAMETER")
fun c_2(kind: Int, upstream: DataSource.Factory, listener: (Long) -> Unit): DataSource.Factory =
    DataSource.Factory { ResumingDataSource(upstream.createDataSource(), listener) }
