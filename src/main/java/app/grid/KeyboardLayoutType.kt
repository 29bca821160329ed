package app.grid

/**
 * The key layouts VirtualKeyboard builds: CREDENCIALES (letters, digits and "-", with a close key)
 * and URL ("@", "." and "_", with a shift key).
 */
enum class KeyboardLayoutType {
    CREDENCIALES,
    URL
}
