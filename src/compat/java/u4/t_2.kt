// Stands for the newer media3's SDK 29 bitmap loader wrapper (none in 1.8.0): t_2(loader, sizes) scales what
// the loader returns down to the larger of the display sizes v5.a_2 holds.
package u4

import androidx.media3.common.util.BitmapLoader

fun t_2(loader: BitmapLoader, sizes: v5.a_2): BitmapLoader = G.ScalingBitmapLoader(sizes.values.take(sizes.count).max(), loader)
