// Stands for androidx.media3.datasource.DataSourceBitmapLoader as its Builder.build() makes it (a newer media3
// than 1.8.0): i_2(builder) = DataSourceBitmapLoader with the default executor, a DefaultDataSource and the
// builder's maximum output dimension.
package z2

import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource

fun i_2(builder: G.BitmapLoaderBuilder): DataSourceBitmapLoader = DataSourceBitmapLoader(
    DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(),
    DefaultDataSource.Factory(builder.context),
    null,
    builder.q
)
