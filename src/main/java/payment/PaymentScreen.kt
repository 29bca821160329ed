/*
 * Shows the plan payment screen. On entry it asks the view model to reload payment data, and it
 * toasts and then clears any notice in the state. Once the state holds pago, it draws
 * PaymentSection inside a scaffold with a top bar. PaymentSection keeps the chosen plan, the
 * discount, the operation number and the picked capture in remembered state, and it builds the
 * sections and the send action from those same states. The total is the plan price plus the TV box
 * rental minus the discount.
 */
@file:JvmName("PaymentScreenKt")

package payment

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.rewards.ChargeAction
import app.rewards.ColorSuccess
import app.rewards.RewardsConfirmContent
import app.rewards.RewardsDiscountLambda
import app.rewards.RewardsLabelLambda
import app.rewards.SectionCard
import app.rewards.SendButtonContent
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import plan.PlanViewModel
import plan.recargarPago

/**
 * The pay-plan screen (pagar_yape), written from its pieces: RewardsPaymentLambda names PaymentSection here, the
 * sections are PaymentSections.kt's, RewardsDiscountLambda the discount, RewardsConfirmContent (kind 1) the price
 * breakdown, SendButtonContent the button's label and ChargeAction (mode 1) the send; the title and back icon are
 * RewardsLabelLambda's (payButton, backButtonAlt). The notice is shown as RewardsScreen shows its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(onBack: () -> Unit, viewModel: PlanViewModel) {
    // The screen recomposes each time the view model's state flow emits.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, the reload runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.recargarPago()
    }
    // Keyed on the notice, so each new notice shows once; when the clear sets it to null, the
    // effect restarts but the null check skips it.
    LaunchedEffect(state.aviso) {
        val mensaje = state.aviso
        if (mensaje != null) {
            Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show()
            // Clearing resets the key, so an identical notice that arrives later still changes the
            // key and shows again.
            viewModel.clearNotice()
        }
    }
    // The system bar insets keep the bars and the content out from under the status and navigation
    // bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopAppBar(
                title = { RewardsLabelLambda.payButton.invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onBack) { RewardsLabelLambda.backButtonAlt.invoke(currentComposer, 0) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorSuccess)
            )
        },
        containerColor = ColorSuccess
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The body stays empty until pago is loaded.
            val pago = state.pago
            if (pago != null) {
                PaymentSection(pago, state.enviando, viewModel)
            }
        }
    }
}

@Composable
fun PaymentSection(pago: PagoInfoDto, enviando: Boolean, viewModel: PlanViewModel) {
    // Remembered without a key, so a reloaded pago keeps whatever plan the user already picked.
    val planState = remember { mutableStateOf<Any?>(pago.planActual) }
    val discountState = remember { mutableIntStateOf(0) }
    // Starts as an empty string because OperationFields casts the value to String.
    val operacionState = remember { mutableStateOf<Any?>("") }
    // Null means no capture has been picked.
    val capturaState = remember { mutableStateOf<Any?>(null) }
    // If no plan in the list matches the chosen one, plan is null and only the account and plan
    // sections appear.
    val plan = pago.planes.firstOrNull { it.plan == planState.value }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), true)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SectionCard(null) { YapeAccount(LocalContext.current, pago) }
        SectionCard(null) { PlanChoice(pago, planState) }
        if (plan != null) {
            // Caps the discount at the plan's price; for example, a limit of 30 on a 20 plan gives
            // 20.
            val maxDescuento = minOf(pago.maxDescuento, plan.precio)
            // The discount section appears only when points can be used and the cap is above zero.
            if (pago.puedeUsarPuntos && maxDescuento > 0) {
                SectionCard(null) { RewardsDiscountLambda(pago, maxDescuento, discountState).invoke(currentComposer, 0) }
            }
            // For example, a price of 25, a rental of 5 and a discount of 10 give 20.
            val total = plan.precio + pago.alquilerTvbox - discountState.intValue
            SectionCard(null) { RewardsConfirmContent(plan, pago, total, discountState).invoke(currentComposer, 0) }
            SectionCard(null) { OperationFields(capturaState, operacionState) }
            // Keyed on the view model and the total, so the action is rebuilt when the total
            // changes and reused otherwise.
            val send = remember(viewModel, total) { ChargeAction(viewModel, total, planState, discountState, operacionState, capturaState) }
            Button(
                onClick = send,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7C3AED))
            ) {
                // Passes 1 when there is something to pay and 0 otherwise; for example, a price of
                // 20 with no rental and a discount of 20 gives 0.
                SendButtonContent(enviando, if (total > 0) 1 else 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
