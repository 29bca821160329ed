/*
 * Immutable snapshot of the profile form: settings, separate PIN inputs for create and change,
 * avatar picker data, and loading, saved and error flags.
 */
package app.profile.edit

data class CreateEditProfileState(
    val name: String,
    val avatar: String?,
    val isKids: Boolean,
    val language: String,
    val subtitles: Boolean,
    val quality: String,
    val pin: String,
    val currentPin: String,
    val newPin: String,
    val avatarList: List<String>,
    val showAvatarPicker: Boolean,
    val isLoading: Boolean,
    val isSaved: Boolean,
    val pinChanged: Boolean,
    val error: String?,
    val pinError: String?,
    val isEditMode: Boolean
)
