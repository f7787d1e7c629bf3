package media

/**
 * The factory of the app's media players that App registers in PlayerSettings.
 */
class MediaPlayerFactory
