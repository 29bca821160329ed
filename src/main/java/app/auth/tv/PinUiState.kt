package app.auth.tv

/**
 * The PIN screen's state: how many digits are entered and the error of the last try. Success
 * carries the account and the profile the PIN opened.
 */
open class PinUiState(val pinLength: Int, val error: String?) {
    class Success(val userId: String?, val profileId: String, pinLength: Int) : PinUiState(pinLength, null)
}
