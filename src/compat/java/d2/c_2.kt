// Compat: kind 26 of the R8-merged d2.c_2 as the minified MediaSourceBuilder hands it to both media source
// factories (N2.o_2.f): taken here as androidx.media3.extractor.text.DefaultSubtitleParserFactory, the parser
// factory of the external subtitle tracks the builder adds (d2.c_2 sits beside the subtitle cue code). This is
// a guess; it is also media3 1.8.0's default, so the factories behave as without the call.
@file:JvmName("c_2Kt")

package d2

import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser

@Suppress("UNUSED_PARAMETER")
fun c_2(kind: Int): SubtitleParser.Factory = DefaultSubtitleParserFactory()
