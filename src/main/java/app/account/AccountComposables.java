/*
 * Holds nine ComposableLambda constants, each built once during class initialization by wrapping a
 * Function2 singleton from AccountPromptContent or ButtonLabelContent in q0.d_2, together with
 * false and its own integer constant. Callers share these instances instead of creating new
 * lambdas.
 */
package app.account;

// Composable lambdas shared by the account screens
public abstract class AccountComposables {

    /**
     * The integer passed with each wrapped lambda is different in all nine fields of this class.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda emailPromptLambda = new q0.d_2(AccountPromptContent.emailPrompt, false, -1832546473);

    public static final androidx.compose.runtime.internal.ComposableLambda passwordPromptLambda = new q0.d_2(AccountPromptContent.passwordPrompt, false, 787700672);

    public static final androidx.compose.runtime.internal.ComposableLambda forgotPasswordLambda = new q0.d_2(ButtonLabelContent.forgotPasswordText, false, -1697377836);

    public static final androidx.compose.runtime.internal.ComposableLambda createAccountLambda = new q0.d_2(ButtonLabelContent.createAccountText, false, 1835741949);

    public static final androidx.compose.runtime.internal.ComposableLambda okLambda = new q0.d_2(ButtonLabelContent.okText, false, -1836612555);

    public static final androidx.compose.runtime.internal.ComposableLambda renewWhatsAppLambda = new q0.d_2(ButtonLabelContent.renewWhatsAppButton, false, 824022143);

    public static final androidx.compose.runtime.internal.ComposableLambda okDialogLambda = new q0.d_2(ButtonLabelContent.okDialogText, false, 1834625429);

    public static final androidx.compose.runtime.internal.ComposableLambda viewDownloadsLambda = new q0.d_2(ButtonLabelContent.viewDownloadsText, false, 1565405683);

    /**
     * planExpiredLambda and emailPromptLambda wrap singletons of the same AccountPromptContent
     * class; the kind each singleton was built with decides which text it passes on.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda planExpiredLambda = new q0.d_2(AccountPromptContent.planExpiredPrompt, false, 1256665592);
}
