// Compat: stands for androidx.media3.datasource.DefaultDataSource.Factory; l(context, upstream) = its constructor.
package u4

typealias l = androidx.media3.datasource.DefaultDataSource.Factory
