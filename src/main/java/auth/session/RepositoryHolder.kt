/*
 * Keeps an AuthRepository as a property; kind is accepted but never stored.
 */
package auth.session

import app.auth.AuthRepository

class RepositoryHolder(val repository: AuthRepository, kind: Int)
