package androidx.lifecycle;

import viewmodel.CreationExtras;

/**
 * Implementers supply default creation extras and a default provider factory for view models.
 */
public interface j_2 {
    CreationExtras getDefaultViewModelCreationExtras();

    e0_2 getDefaultViewModelProviderFactory();
}
