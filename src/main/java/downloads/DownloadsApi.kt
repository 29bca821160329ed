package downloads

/**
 * The player's way to the downloads (SwitchingProvider id 63 builds it over the SettingsStore):
 * PlayerViewModel's descargasApi, through which an episode of the player's list is queued with
 * [manager]'s enqueueDownload.
 */
class DownloadsApi(val manager: SettingsStore)
