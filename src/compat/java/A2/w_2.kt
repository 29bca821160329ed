// Compat: stands for androidx.media3.datasource.cache.Cache (the app's SimpleCache instances); a type alias.
package A2

typealias w_2 = androidx.media3.datasource.cache.Cache
