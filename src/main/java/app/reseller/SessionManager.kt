/*
 * Clears and checks the local session and records role flags, with state split between the
 * preferences behind tokenManager and the active-session store.
 */
package app.reseller

import app.data.LocalStore
import app.session.SessionPrefs

class SessionManager(
    val tokenManager: SessionPrefs,
    val activeSessionDao: LocalStore
) {
    /**
     * The cached token is nulled first, then every preference including both role flags is wiped,
     * then the stored session.
     */
    suspend fun clearSession() {
        tokenManager.cachedToken = null
        tokenManager.getPreferences().edit().clear().apply()
        activeSessionDao.clearActiveSession()
    }

    suspend fun hasActiveSession(): Boolean {
        val session = activeSessionDao.getActiveSession()
        return session != null
    }

    fun setAdmin(value: Boolean) {
        tokenManager.getPreferences().edit().putBoolean("es_admin", value).apply()
    }

    fun setReseller(value: Boolean) {
        tokenManager.getPreferences().edit().putBoolean("es_revendedor", value).apply()
    }
}
