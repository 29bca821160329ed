package app.profile.edit

/**
 * An immutable snapshot; change it with copy(). A null avatar means none is chosen.
 */
data class CreateEditProfileState(
    val nombre: String,
    val avatar: String?,
    val esInfantil: Boolean,
    val idioma: String,
    val subtitulos: Boolean,
    val calidad: String,
    val pin: String,
    val currentPin: String,
    val newPin: String,
    val avatarList: List<String>,
    val showAvatarPicker: Boolean,
    val isLoading: Boolean,
    val isSaved: Boolean,
    val isPinChanged: Boolean,
    val error: String?,
    val pinError: String?,
    val isEditMode: Boolean
)
