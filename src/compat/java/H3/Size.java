// Stands for an R8-merged class of the material icons (material-icons-extended): getFavoriteIcon is Icons.Filled.Favorite
// (androidx.compose.material.icons.filled.FavoriteKt.getFavorite), the one member its caller (LibraryScreenContent) reads.
package H3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class Size {
    private Size() {
    }

    public static ImageVector getFavoriteIcon() {
        return FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
    }
}
