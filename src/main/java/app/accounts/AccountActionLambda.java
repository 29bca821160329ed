/*
 * Wraps a call to AppUiUtils.accountCard as a two-argument Kotlin function: the constructor
 * captures the account, two flags and the click callback, and each invoke adds the Composer taken
 * from p1 and the value of g0.r.H(1), then returns Unit.
 */
package app.accounts;

import com.branodor.features.admin.data.model.DgoAccount;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.util.AppUiUtils;

// Delegates to AppUiUtils.accountCard() with the captured arguments.
public final class AccountActionLambda implements Function2 {

    public final DgoAccount dgoAccount;
    public final boolean vip;
    public final boolean fallbackMode;
    public final Function0 onClickAction;

    public AccountActionLambda(DgoAccount dgoAccount, boolean vip,
                               boolean fallbackMode, Function0 onClickAction, int op) {
        this.dgoAccount     = dgoAccount;
        this.vip            = vip;
        this.fallbackMode   = fallbackMode;
        this.onClickAction  = onClickAction;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer comp = (Composer) p1;
        // The last accountCard argument comes from g0.r.H(1), not from p2.
        int updated = g0.r.H(1);
        AppUiUtils.accountCard(dgoAccount, vip, fallbackMode, onClickAction, comp, updated);
        return Unit.INSTANCE;
    }
}
