package app.network.error

/**
 * What a failed call becomes (see safeApiCall); the UI turns it into a message.
 */
abstract class AppError
