/*
 * Builds three ComposableLambda constants once, at class initialization. Each wraps one
 * SearchBarLambda singleton together with its own fixed integer: placeholderLambda wraps kind 1,
 * iconLambda kind 0 and clearLambda kind 2.
 */
package app.home.ui;

public abstract class SearchBarLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda placeholderLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda iconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda clearLambda;

    static {
        SearchBarLambda searchBarLambda = SearchBarLambda.placeholderLambda;
        placeholderLambda = new q0.d_2(searchBarLambda, false, 481818247);
        SearchBarLambda searchBarLambda2 = SearchBarLambda.iconLambda;
        iconLambda = new q0.d_2(searchBarLambda2, false, -76165816);
        SearchBarLambda searchBarLambda3 = SearchBarLambda.clearLambda;
        clearLambda = new q0.d_2(searchBarLambda3, false, 894979074);
    }
}
