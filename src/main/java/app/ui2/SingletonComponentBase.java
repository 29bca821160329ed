/*
 * Abstract base that joins the singleton-level component interfaces; ApplicationComponentImpl
 * extends it.
 */
package app.ui2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.search.SearchIndexSyncEntryPoint;

/**
 * The fragment getContext, retained-builder and service-builder entry points listed here are met
 * by ApplicationComponentImpl's three overrides.
 */
public abstract class SingletonComponentBase implements
  AppHiltEntryPoint,
  SearchIndexSyncEntryPoint,
  FragmentGetContextFix.FragmentGetContextFixEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  ServiceComponentManager.ServiceComponentBuilderEntryPoint,
  SingletonComponent,
  GeneratedComponent {}
