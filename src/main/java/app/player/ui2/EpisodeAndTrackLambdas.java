/*
 * Creates seven shared ComposableLambda values at class initialization, each around a different
 * PlayerIcons instance. The fields are static final, so every caller gets the same lambda objects,
 * and the first access here also initializes PlayerIcons.
 */
package app.player.ui2;

public abstract class EpisodeAndTrackLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda previousEpisodeLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda rewindLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda forwardLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda nextEpisodeLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda audioLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda subtitlesLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda qualityLambda;

    static {
        // In PlayerIcons numbering, these seven wrap ids 3, 8, 7, 4, 6, 2 and 5, in the order
        // written.
        previousEpisodeLambda = new q0.d_2(PlayerIcons.previousEpisodeIcon, false, -1511443289);
        rewindLambda = new q0.d_2(PlayerIcons.rewind10Icon, false, 528350174);
        forwardLambda = new q0.d_2(PlayerIcons.forward10Icon, false, 1625668063);
        nextEpisodeLambda = new q0.d_2(PlayerIcons.nextEpisodeIcon, false, -1571981344);
        audioLambda = new q0.d_2(PlayerIcons.audioIcon, false, -474663455);
        subtitlesLambda = new q0.d_2(PlayerIcons.subtitlesIcon, false, -1410048125);
        qualityLambda = new q0.d_2(PlayerIcons.qualityIcon, false, -312730236);
    }
}
