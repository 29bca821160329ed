package app.main

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.accounts.CrearVipScreen
import app.accounts.DgoAccountsScreen
import app.common.MoviesScreen
import app.common.VipOptionsScreen
import app.feedback.FeedbackScreen
import app.feedback.SugerenciasScreen
import app.movies.detail.MovieDetailScreen
import app.navigation.RouteNavigator
import app.password.ResellerScreen
import app.rewards.RewardsScreen
import app.series.detail.SeriesDetailScreen
import app.series.download.SeriesListScreen
import payment.PaymentScreen

/**
 * The content of AppNavGraph's phone-only routes; [route] is the integer each route hands it
 * (12 admin_home ... 19 rev_sugerencias, 0-3 the series and movies lists and details). Only the
 * routes whose screens are in the build have a case.
 */
@Composable
internal fun NavRouteContent(navController: NavHostController, route: Int) {
    when (route) {
        0 -> SeriesListScreen(RouteNavigator(navController, 0))
        1 -> SeriesDetailScreen(viewModel = hiltViewModel())
        2 -> MoviesScreen(RouteNavigator(navController, 1))
        3 -> MovieDetailScreen(viewModel = hiltViewModel())
        12 -> VipOptionsScreen(
            onBack = { navController.popBackStack() },
            onNavigateToCrearVip = { navController.navigate("admin_crear_vip") },
            onNavigateToDgo = { navController.navigate("admin_dgo") },
        )
        13 -> CrearVipScreen(onBack = { navController.popBackStack() })
        14 -> DgoAccountsScreen(onBack = { navController.popBackStack() })
        // "Más opciones" leads on to the clients' messages (NavigationAction 7).
        15 -> ResellerScreen(onBack = { navController.popBackStack() }, onAction = { navController.navigate("rev_sugerencias") }, viewModel = hiltViewModel())
        16 -> FeedbackScreen(onBack = { navController.popBackStack() })
        17 -> RewardsScreen(onBack = { navController.popBackStack() }, onPagar = { navController.navigate("pagar_yape") }, viewModel = hiltViewModel())
        18 -> PaymentScreen(onBack = { navController.popBackStack() }, viewModel = hiltViewModel())
        19 -> SugerenciasScreen(onBack = { navController.popBackStack() }, viewModel = hiltViewModel())
    }
}
