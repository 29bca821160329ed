/*
 * Draws one of three navigation icons: menu, messages or search. The three shared instances are
 * wrapped by NavBarIcons. Each branch first checks the changed flags: when their low two bits
 * equal 2 and the composer is skipping, it skips the group and draws nothing. The menu icon is
 * built from path commands on first use and stored in the static CommonUi.menuIcon, so later
 * recompositions reuse the same vector. The other two icons come ready-made from MediaUiKt and
 * SearchKt. Each icon is drawn with a content description: "Menú", "Mensajes" or "Buscar".
 */
package app.content;

import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import common.CommonUi;

import vector.AppIcon;
import vector.ImageVectorBuilder;
import vector.IconDefaults;

import path.PathCommands;

import theme.SolidFill;
import theme.ThemeColors;

import app.ui.compose.MediaUiKt;

import search.SearchKt;

public final class NavBarIconComposable implements Function2 {
    /**
     * These three instances are stateless apart from variant, so they can be shared by every
     * composition.
     */
    public static final NavBarIconComposable MENU = new NavBarIconComposable(0);
    public static final NavBarIconComposable MESSAGES = new NavBarIconComposable(1);
    public static final NavBarIconComposable SEARCH = new NavBarIconComposable(2);
    public final int variant;

    public NavBarIconComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only when the low bits equal 2 is the composer asked about skipping. Any other
                // value always draws.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The menu icon is built once and cached.
                AppIcon menuIcon = CommonUi.menuIcon;
                // A null cache means this is the first use. Every later call skips the whole build
                // and uses the stored icon.
                if (menuIcon == null) {
                    // The icon is drawn in a 24 by 24 viewport.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = IconDefaults.fillType;
                    SolidFill fill = new SolidFill(ThemeColors.IconFill);
                    PathCommands path = new PathCommands(1, false);
                    // The three closed sub-paths are bars from x 3 to 21, each 2 high, spanning y
                    // 16–18, 11–13 and 6–8. This gives three evenly spaced horizontal lines.
                    path.moveTo(3.0F, 18.0F);
                    path.horizontalLineToRelative(18.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineTo(3.0F, 16.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(3.0F, 13.0F);
                    path.horizontalLineToRelative(18.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineTo(3.0F, 11.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(3.0F, 6.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(18.0F);
                    path.lineTo(21.0F, 6.0F);
                    path.lineTo(3.0F, 6.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    menuIcon = builder.build();
                    // Storing the icon in the static field is what makes the null check above skip
                    // the build next time.
                    CommonUi.menuIcon = menuIcon;
                }
                // Passes the icon with the description "Menú" and ThemeColors.Default.
                h1_2.a(menuIcon, "Men\u00fa", null, ThemeColors.Default, composer, 3120, 4);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The chat icon is fetched from MediaUiKt on each draw. This class does not cache
                // it.
                h1_2.a(MediaUiKt.getChatIcon(), "Mensajes", null, ThemeColors.Default, composer, 3120, 4);
                return unit;
            }
            // Any variant other than 0 and 1 draws the search icon.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                h1_2.a(SearchKt.getSearchIcon(), "Buscar", null, ThemeColors.Default, composer, 3120, 4);
                return unit;
            }
        }
    }
}
