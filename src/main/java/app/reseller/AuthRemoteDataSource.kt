package app.reseller

/**
 * The remote side of the session (login, profiles, PIN): the app's providers call it AuthRemoteDataSource.
 */
typealias AuthRemoteDataSource = AuthRepository
