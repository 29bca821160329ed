package app.accounts;

/**
 * Composable lambdas for the account creation screen and its dialogs.
 */
public abstract class AdminComposableCache {

    // "Crear cuenta VIP" label

    public static final androidx.compose.runtime.internal.ComposableLambda vipCreateStyle =
            new q0.d_2(
                    AdminLabelContent.createVipLabel, false, 2114484063);

    // Back arrow icon

    public static final androidx.compose.runtime.internal.ComposableLambda returnStyle =
            new q0.d_2(
                    AdminLabelContent.returnLabel, false, 891799551);

    // "PIN (4 dígitos)" label

    public static final androidx.compose.runtime.internal.ComposableLambda pinStyle =
            new q0.d_2(
                    AdminLabelContent.pinLabel, false, 2137036663);

    // "No se pudo crear" label

    public static final androidx.compose.runtime.internal.ComposableLambda createFailedStyle =
            new q0.d_2(
                    AdminLabelContent.createFailedLabel, false, 1198618449);

    // "Cuenta creada" label

    public static final androidx.compose.runtime.internal.ComposableLambda accountCreatedStyle =
            new q0.d_2(
                    AdminLabelContent.accountCreatedLabel, false, 129499514);

    // Content shown with the dismissError action

    public static final androidx.compose.runtime.internal.ComposableLambda dialogStyle =
            new q0.d_2(
                    AdminIconLambda.dialogIcon, false, 327882360);

    // Content shown with the dismissSuccess action

    public static final androidx.compose.runtime.internal.ComposableLambda successStyle =
            new q0.d_2(
                    AdminIconLambda.successIcon, false, 870740705);

    // "Usuario (login + nombre del perfil)" label

    public static final androidx.compose.runtime.internal.ComposableLambda userStyle =
            new q0.d_2(
                    AdminLabelContent.userLabel, false, 319470656);
}
