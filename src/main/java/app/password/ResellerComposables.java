/*
 * Creates, once during class initialization, a fixed set of d_2 wrappers. Each pairs one shared
 * content singleton from ResellerTextContent or AccountScreenSlots with false and its own int key.
 * Callers such as AccountSubmitContent and ClearMessageContent pass these static fields directly
 * as content arguments, so every use shares the same wrapper instance. Field names do not always
 * describe the wrapped content, so the instance on the right of each assignment is what a field
 * actually holds.
 */
package app.password;

import q0.d_2;

public abstract class ResellerComposables {
    /**
     * Every field is final and assigned in the static block below, which runs the first time any
     * of these fields is read.
     */
    public static final d_2 resellerPanelLambda;
    public static final d_2 usernameLabelLambda;
    public static final d_2 deleteAccountLambda;
    public static final d_2 createAccountLambda;
    public static final d_2 resellerHeaderLambda;
    public static final d_2 accountListLambda;
    public static final d_2 accountDetailLambda;
    public static final d_2 accountStatusLambda;
    public static final d_2 errorBannerLambda;
    public static final d_2 noticeBannerLambda;
    public static final d_2 planLabelLambda;
    public static final d_2 priceLabelLambda;
    public static final d_2 passwordLambda;
    public static final d_2 resetPasswordLambda;
    public static final d_2 confirmLambda;
    public static final d_2 cancelLambda;
    public static final d_2 submitLambda;
    public static final d_2 supportLambda;
    public static final d_2 phoneLambda;
    public static final d_2 whatsappLambda;
    public static final d_2 backLambda;
    public static final d_2 loadingLambda;
    public static final d_2 emptyStateLambda;
    public static final d_2 searchLambda;
    public static final d_2 filterLambda;
    public static final d_2 sortLambda;
    public static final d_2 refreshLambda;
    public static final d_2 saveLambda;
    public static final d_2 menuLambda;
    public static final d_2 closeLambda;
    public static final d_2 footerLambda;

    static {
        // The local copy of resellerPanelText is used only to build resellerPanelLambda; the
        // remaining fields reference their source instances directly.
        ResellerTextContent resellerTextContent = ResellerTextContent.resellerPanelText;
        // The int key differs for every field, while the false flag is the same for all of them.
        resellerPanelLambda = new d_2(resellerTextContent, false, -1298667502);
        usernameLabelLambda = new d_2(ResellerTextContent.usernameLabelText, false, -656559950);
        deleteAccountLambda = new d_2(AccountScreenSlots.messagesButton, false, 1108553703);
        createAccountLambda = new d_2(AccountScreenSlots.createAccountButton, false, 1211030696);
        resellerHeaderLambda = new d_2(AccountScreenSlots.createdAccountsItem, false, -703883911);
        accountListLambda = new d_2(AccountScreenSlots.noAccountsItem, false, -1074953126);
        accountDetailLambda = new d_2(AccountScreenSlots.liveSessionsItem, false, -601406918);
        accountStatusLambda = new d_2(AccountScreenSlots.liveClientsItem, false, -304905711);
        // errorBannerLambda and noticeBannerLambda are the contents ClearMessageContent passes
        // alongside clearError and clearAviso respectively.
        errorBannerLambda = new d_2(AccountScreenSlots.okButtonWithDismiss, false, -808429614);
        noticeBannerLambda = new d_2(AccountScreenSlots.okButtonWithRetry, false, -750447341);
        planLabelLambda = new d_2(AccountScreenSlots.deleteTextButton, false, 500204231);
        priceLabelLambda = new d_2(AccountScreenSlots.cancelButton, false, 1940656408);
        // passwordLambda wraps ResellerTextContent.deleteAccountText, which is index 2, and
        // cancelLambda below wraps newPasswordText, which is index 1.
        passwordLambda = new d_2(ResellerTextContent.deleteAccountText, false, -1878523597);
        resetPasswordLambda = new d_2(AccountScreenSlots.resetButton, false, -301074704);
        confirmLambda = new d_2(AccountScreenSlots.fallbackCancelButton, false, 993998081);
        cancelLambda = new d_2(ResellerTextContent.newPasswordText, false, -1819809237);
        // submitLambda is the content AccountSubmitContent passes to f3_2.b with the remembered
        // CrearCuentaClick.
        submitLambda = new d_2(AccountScreenSlots.activateButton, false, -962664177);
        supportLambda = new d_2(AccountScreenSlots.cancelTextButton, false, 332408608);
        phoneLambda = new d_2(ResellerTextContent.whatsappRequiredText, false, -625843633);
        whatsappLambda = new d_2(ResellerTextContent.supportPhoneText, false, -764629040);
        backLambda = new d_2(ResellerTextContent.supportPhoneAltText, false, -82764889);
        loadingLambda = new d_2(AccountScreenSlots.saveButton, false, 1337241104);
        emptyStateLambda = new d_2(AccountScreenSlots.activatePlanButton, false, -813158441);
        searchLambda = new d_2(AccountScreenSlots.renewButton, false, 12329312);
        filterLambda = new d_2(AccountScreenSlots.passwordButton, false, 1938619324);
        sortLambda = new d_2(AccountScreenSlots.deleteAccountButton, false, 362489523);
        refreshLambda = new d_2(AccountScreenSlots.logoutButton, false, -698025828);
        saveLambda = new d_2(AccountScreenSlots.cancelOutlinedButton, false, 325928956);
        // The last three fields use ResellerTextContent indexes 3, 9 and 8, which pass "Crear
        // nueva cuenta", "Usuario" and "Contraseña".
        menuLambda = new d_2(ResellerTextContent.createAccountText, false, -2054263359);
        closeLambda = new d_2(ResellerTextContent.backLabelText, false, 506343570);
        footerLambda = new d_2(ResellerTextContent.passwordLabelText, false, 129626441);
    }
}
