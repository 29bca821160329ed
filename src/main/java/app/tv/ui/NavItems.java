/*
 * Defines two fixed navigation lists of TvNavEntry, each pairing a MenuDefaults key with an
 * integer and a Spanish label; list order is the entry order.
 */
package app.tv.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NavItems
{

    public static final List<TvNavEntry> mainNavItems;

    public static final List<TvNavEntry> profileNavItems;
    
    static 
    {
        // Main menu: seven entries starting with HOME; accented labels use Unicode escapes.
        mainNavItems = CollectionsKt.listOf(new TvNavEntry[] {
            new TvNavEntry(MenuDefaults.HOME, 2131231023, "Inicio"),
            new TvNavEntry(MenuDefaults.LIVE_TV, 2131231028, "TV"),
            new TvNavEntry(MenuDefaults.RADIO, 2131231027, "Radio"),
            new TvNavEntry(MenuDefaults.MOVIES, 2131231021, "Pel\u00EDculas"),
            new TvNavEntry(MenuDefaults.SERIES, 2131231018, "Series"),
            new TvNavEntry(MenuDefaults.MUSIC, 2131231025, "M\u00FAsica"),
            new TvNavEntry(MenuDefaults.REWARDS, 2131231022, "Puntos")
        });

        // Profile menu: six entries that also start with HOME; some integers repeat, as
        // CLEAR_PROFILE and PROFILES share one and SYNC reuses the LIVE_TV value.
        profileNavItems = CollectionsKt.listOf(new TvNavEntry[] {
            new TvNavEntry(MenuDefaults.HOME, 2131231023, "Inicio"),
            new TvNavEntry(MenuDefaults.TV_LIBRARY, 2131231020, "Favoritos"),
            new TvNavEntry(MenuDefaults.SYNC, 2131231028, "Buscar Actualizaciones"),
            new TvNavEntry(MenuDefaults.CLEAR_PROFILE, 2131231026, "Cambiar Perfil"),
            new TvNavEntry(MenuDefaults.PROFILES, 2131231026, "Gestionar Perfiles"),
            new TvNavEntry(MenuDefaults.LOGOUT, 2131231019, "Cerrar Sesi\u00F3n")
        });
    }
    
    public NavItems()
    {
    }
}
