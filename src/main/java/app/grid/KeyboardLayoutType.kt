package app.grid

/**
 * The key layouts VirtualKeyboard builds: CREDENCIALES (letters, digits and "-", with a close key)
 * and URL ("@", "." and "_", with a shift key). BUSQUEDA, the search screen's, is written from
 * VoiceSearchFragment: it takes the credentials rows (its close key runs the search), with letters
 * typed as labelled.
 */
enum class KeyboardLayoutType {
    CREDENCIALES,
    URL,
    BUSQUEDA
}
