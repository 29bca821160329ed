/*
 * This abstract Hilt component for the activity level declares no members of its own. Every method
 * it has comes from the interfaces it implements: the main-activity, item-click and
 * player-activity entry points, plus Hilt's view-model factory and its fragment and view component
 * builder entry points.
 */
package app.ui2;

import app.player.ui.PlayerActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityHiltComponent implements MainActivityHiltEntryPoint, ItemClickAction, PlayerActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
