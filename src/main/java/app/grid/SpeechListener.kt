/*
 * Receives speech recognizer callbacks for one of two targets, chosen by kind: kind 0 serves a
 * RadioFragment and any other kind serves a Leanback SearchBar. For the fragment, only final
 * results and errors matter. Both stop listening and then pass either a Spanish message or the
 * non-blank recognized strings to its callbacks. For the search bar, readiness resets the orb and
 * sound levels drive it. Partial results are written into the text field with the trailing part
 * animated in. Final results and errors call b and post a SearchBarTask. Speech beginning, end,
 * buffers and other events are ignored for both kinds.
 */
package app.grid

import android.animation.ObjectAnimator
import android.os.Bundle
import android.speech.RecognitionListener
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.Log
import androidx.leanback.widget.Q_2
import androidx.leanback.widget.S_2
import androidx.leanback.widget.SearchBar
import runnables.SearchBarTask
import voice.RadioFragment

class SpeechListener(
    val kind: Int,
    val target: Any,
) : RecognitionListener {
    override fun onBeginningOfSpeech() = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    override fun onError(error: Int) {
        when (kind) {
            0 -> {
                val speech = target as RadioFragment
                speech.stopListening()
                val message =
                    when (error) {
                        1, 2 -> "Sin conexión para reconocer la voz. Escribe con el teclado."
                        3 -> "No se pudo grabar del micrófono."
                        6, 7 -> "No te escuché. Pulsa el micrófono para intentarlo otra vez."
                        8 -> "El micrófono está ocupado. Prueba otra vez en un momento."
                        9 -> "Falta el permiso del micrófono."
                        else -> "No se pudo usar el micrófono. Escribe con el teclado."
                    }
                speech.errorCallback(message)
            }

            else -> {
                // Only codes 1 to 9 are logged; any other code logs nothing but still reaches the
                // steps below.
                when (error) {
                    1 -> Log.w("SearchBar", "recognizer network timeout")
                    2 -> Log.w("SearchBar", "recognizer network error")
                    3 -> Log.w("SearchBar", "recognizer audio error")
                    4 -> Log.w("SearchBar", "recognizer server error")
                    5 -> Log.w("SearchBar", "recognizer client error")
                    6 -> Log.w("SearchBar", "recognizer speech timeout")
                    7 -> Log.w("SearchBar", "recognizer no match")
                    8 -> Log.w("SearchBar", "recognizer busy")
                    9 -> Log.w("SearchBar", "recognizer insufficient permissions")
                }
                val bar = target as SearchBar
                bar.b()
                bar.w.post(SearchBarTask(2131886080, 1, bar))
            }
        }
    }

    override fun onEvent(
        eventType: Int,
        params: Bundle?,
    ) = Unit

    override fun onPartialResults(partialResults: Bundle?) {
        when (kind) {
            0 -> Unit
            else -> {
                // A missing or empty candidate list leaves the field unchanged, and so does kind
                // 0.
                val spokenText = partialResults!!.getStringArrayList("results_recognition")
                if (spokenText != null) {
                    if (spokenText.size == 0) {
                        return
                    }
                } else {
                    return
                }
                // The first candidate is shown plain; a second candidate, when present, is
                // appended right after it and gets spans.
                val recognized = spokenText[0] ?: ""
                val extra = if (spokenText.size > 1) spokenText[1] else null
                val searchBar = (target as SearchBar).p
                val baseLen = recognized.length
                val builder =
                    SpannableStringBuilder(
                        recognized,
                    )
                if (extra != null) {
                    val startLen = builder.length

                    builder.append(extra)
                    // Match offsets are shifted by startLen because the extra text starts after
                    // the first candidate; with "hola" first, a match at 0..2 of the extra covers
                    // 4..6.
                    val matcher = S_2.u.matcher(extra)
                    while (matcher.find()) {
                        val start = matcher.start() + startLen
                        val end = matcher.end() + startLen
                        val span = Q_2(searchBar, extra[matcher.start()], start)
                        builder.setSpan(span, start, end, 33)
                    }
                }

                // s becomes the larger of its current value and the first candidate's length, so
                // this step never shrinks it.
                searchBar.s = maxOf(baseLen, searchBar.s)
                val final = SpannedString(builder)
                searchBar.text = final
                // Keeps the end of the text visible.
                searchBar.bringPointIntoView(searchBar.length())

                // Any running animation is cancelled before a new one is set up from
                // streamPosition.
                searchBar.t?.cancel()
                val start = searchBar.streamPosition
                // end counts the characters past streamPosition; for example, length 12 and
                // position 8 give 4, animated from 8 to 12 over 200 ms.
                val end = searchBar.length() - start
                if (end > 0) {
                    // The animator is created once and then reused for later partial results.
                    if (searchBar.t == null) {
                        searchBar.t = ObjectAnimator()
                        searchBar.t.setTarget(searchBar)
                        searchBar.t.setProperty(S_2.v)
                    }
                    searchBar.t.setIntValues(start, start + end)
                    searchBar.t.setDuration(end * 50L)
                    searchBar.t.start()
                }
            }
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
        when (kind) {
            0 -> Unit
            else -> {
                val bar = target as SearchBar
                val orb = bar.q
                // Resets the orb's scale to 1 and its fields before posting the task for the ready
                // state.
                orb.setOrbColors(orb.J)
                orb.setOrbIcon(orb.resources.getDrawable(2131231058))
                orb.a(true)
                orb.B = false
                orb.b()
                val orbView = orb.r
                orbView.scaleX = 1.0f
                orbView.scaleY = 1.0f
                orb.L = 0
                orb.M = true
                bar.w.post(SearchBarTask(2131886082, 1, bar))
            }
        }
    }

    override fun onResults(results: Bundle?) {
        when (kind) {
            0 -> {
                val speech = target as RadioFragment
                speech.stopListening()
                // Blank candidates are dropped, and a null bundle or list counts as nothing heard.
                val recognized =
                    results
                        ?.getStringArrayList("results_recognition")
                        .orEmpty()
                        .filter { query -> query.isNotBlank() }
                if (recognized.isEmpty()) {
                    speech.errorCallback("No te escuché. Pulsa el micrófono para intentarlo otra vez.")
                } else {
                    // The error message is cleared with null before the results are delivered.
                    speech.errorCallback(null)
                    speech.resultsCallback(recognized)
                }
            }

            else -> {
                // The bar uses only the first candidate; a null list leaves the text unchanged,
                // but b and the posted task still run.
                val bundle = results!!.getStringArrayList("results_recognition")
                val bar = target as SearchBar
                if (bundle != null) {
                    val recognized = bundle[0]
                    bar.s = recognized
                    bar.p.setText(recognized)
                    TextUtils.isEmpty(bar.s)
                }
                bar.b()
                bar.w.post(SearchBarTask(2131886083, 1, bar))
            }
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
        when (kind) {
            0 -> Unit
            else -> {
                // Negative dB reads as silence; otherwise the level is ten times rmsdB, truncated,
                // so 3.47 gives 34.
                val level = if (rmsdB < 0.0f) 0 else (10.0f * rmsdB).toInt()
                (target as SearchBar).q.setSoundLevel(level)
            }
        }
    }
}
