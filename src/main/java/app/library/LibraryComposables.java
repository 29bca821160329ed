/*
 * Holds nine ComposableLambda constants for the library screens, each created once at class
 * initialization by wrapping a Function2 in q0.d_2 with false and a distinct integer. Seven wrap
 * LibraryScreenContent singletons. The play and shuffle ones take their content from
 * ButtonContent.INSTANCE getters.
 */
package app.library;

// Composable lambdas shared by the library screens
public abstract class LibraryComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = new q0.d_2(LibraryScreenContent.backButton, false, 891276329);

    public static final androidx.compose.runtime.internal.ComposableLambda allItemsLambda = new q0.d_2(LibraryScreenContent.allItemsScreen, false, -710351171);

    public static final androidx.compose.runtime.internal.ComposableLambda artistsLambda = new q0.d_2(LibraryScreenContent.artistsScreen, false, 1695540660);

    public static final androidx.compose.runtime.internal.ComposableLambda favoritesLambda = new q0.d_2(LibraryScreenContent.favoritesScreen, false, -1376824011);

    /**
     * getPlayContent and getShuffleContent are called only once, while this class initializes,
     * because these fields are static final and never reassigned.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda primaryContentLambda = new q0.d_2(ButtonContent.INSTANCE.getPlayContent(), false, -116210439);

    public static final androidx.compose.runtime.internal.ComposableLambda secondaryContentLambda = new q0.d_2(ButtonContent.INSTANCE.getShuffleContent(), false, -555777353);

    public static final androidx.compose.runtime.internal.ComposableLambda deleteArtistLambda = new q0.d_2(LibraryScreenContent.deleteArtistDialog, false, -688112823);

    public static final androidx.compose.runtime.internal.ComposableLambda previousPageLambda = new q0.d_2(LibraryScreenContent.previousPageButton, false, 2028357077);

    public static final androidx.compose.runtime.internal.ComposableLambda nextPageLambda = new q0.d_2(LibraryScreenContent.nextPageButton, false, -138131747);
}
