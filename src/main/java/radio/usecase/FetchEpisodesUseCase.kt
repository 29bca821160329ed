package radio.usecase

import music.MusicMapper

/**
 * Holds a MusicMapper under the name repository and adds no behaviour.
 */
class FetchEpisodesUseCase(val repository: MusicMapper)
