/*
 * Reads the session token and profile id from a private SharedPreferences file that is opened only
 * on first use. After the token is first read as non-null it is served from memory.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences

class SessionPrefs(val context: Context) {

  companion object {
    private const val KEY_TOKEN = "jwt_token"
    private const val KEY_PERFIL_ID = "perfil_id"
  }

  val prefs = lazy { context.getSharedPreferences("branodor_session", Context.MODE_PRIVATE) }

  /**
   * Volatile so a token cached on one thread is seen by others; while it is null, each getToken
   * reads preferences again.
   */
  @Volatile var cachedToken: String? = null

  fun getToken(): String? {
    cachedToken?.let { return it }
    val token = getPreferences().getString(KEY_TOKEN, null)
    cachedToken = token
    return token
  }

  /**
   * The profile id is not cached and is read from preferences on every call.
   */
  fun getProfileId(): String? =
      getPreferences().getString(KEY_PERFIL_ID, null)

  fun getPreferences(): SharedPreferences {
    return this.prefs.value as SharedPreferences
  }
}
