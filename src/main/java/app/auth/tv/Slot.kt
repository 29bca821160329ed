package app.auth.tv

import com.branodor.features.auth.data.model.PerfilModel

/**
 * A cell of the TV profile management grid (ProfilesFragment): a profile, or one of the two shared
 * instances in SharedInstances (DEFAULT, a free place within the plan; ALTERNATE, a place beyond
 * it). Written from its callers: ChannelGridAdapter's kind 1 and TvStateCollector's kind 14, which
 * name it Slot, SharedKind and ProfileGridItem.
 */
abstract class Slot

/** A profile's cell. */
data class ProfileSlot(val profile: PerfilModel) : Slot()
