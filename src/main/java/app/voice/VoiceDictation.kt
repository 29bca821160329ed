package app.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Dictation for the TV screens' microphone key over the platform SpeechRecognizer, written from
 * its callers (TvLoginFragment, VoiceSearchFragment) and the recognizer messages of
 * app.grid.SpeechListener: [onResult] gets the first non-blank recognized text, [onPartial] the
 * text recognized so far, [onNotice] the listening prompt once the recognizer is ready, and an
 * error message when dictation fails.
 */
class VoiceDictation(
    private val context: Context,
    private val onResult: (String) -> Unit,
    private val onPartial: (String) -> Unit,
    private val onNotice: (String) -> Unit
) {
    private var recognizer: SpeechRecognizer? = null

    /** Starts listening; [onEnd] runs when the speaker stops. */
    fun startListening(prompt: String, onEnd: () -> Unit) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            onNotice("No se pudo usar el micrófono. Escribe con el teclado.")
            return
        }
        release()
        val speech = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = speech
        speech.setRecognitionListener(
            object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) = onNotice(prompt)

                override fun onBeginningOfSpeech() = Unit

                override fun onRmsChanged(rmsdB: Float) = Unit

                override fun onBufferReceived(buffer: ByteArray?) = Unit

                override fun onEndOfSpeech() = onEnd()

                override fun onError(error: Int) {
                    release()
                    onNotice(
                        when (error) {
                            1, 2 -> "Sin conexión para reconocer la voz. Escribe con el teclado."
                            3 -> "No se pudo grabar del micrófono."
                            6, 7 -> "No te escuché. Pulsa el micrófono para intentarlo otra vez."
                            8 -> "El micrófono está ocupado. Prueba otra vez en un momento."
                            9 -> "Falta el permiso del micrófono."
                            else -> "No se pudo usar el micrófono. Escribe con el teclado."
                        }
                    )
                }

                override fun onResults(results: Bundle?) {
                    release()
                    val recognized =
                        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty().filter { it.isNotBlank() }
                    if (recognized.isEmpty()) {
                        onNotice("No te escuché. Pulsa el micrófono para intentarlo otra vez.")
                    } else {
                        onResult(recognized[0].trim())
                    }
                }

                override fun onPartialResults(partialResults: Bundle?) {
                    val partial = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                    if (!partial.isNullOrBlank()) onPartial(partial)
                }

                override fun onEvent(eventType: Int, params: Bundle?) = Unit
            }
        )
        speech.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        )
    }

    /** Stops listening and frees the recognizer; nothing is reported after this. */
    fun release() {
        recognizer?.destroy()
        recognizer = null
    }
}
