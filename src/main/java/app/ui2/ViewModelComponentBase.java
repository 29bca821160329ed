/*
 * Abstract base joining ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint and
 * GeneratedComponent.
 */
package app.ui2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements
  ViewModelComponent,
  HiltViewModelFactory.ViewModelFactoriesEntryPoint,
  GeneratedComponent {}
