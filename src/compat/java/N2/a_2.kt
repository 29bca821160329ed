// Compat: stands for androidx.media3.exoplayer.source.MediaSource; a type alias.
package N2

typealias a_2 = androidx.media3.exoplayer.source.MediaSource
