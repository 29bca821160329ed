package auth.session

/** What a check of the stored session found; [ValidSession] is the valid kind. */
sealed class SessionValidation
