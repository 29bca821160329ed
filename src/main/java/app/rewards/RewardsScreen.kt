package app.rewards

// Split out of the out-of-build RewardsScreenKt.kt (which repeats it): the file facade's constant that
// ToggleFlagAction reads.
const val NONE = 0
