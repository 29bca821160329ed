/*
 * Runnable that calls refreshItems on its side menu when run; both variant values lead to the same
 * call, so posting it defers a refresh.
 */
package app.tv.ui;

public final class DeferredCall
    implements Runnable
{

    public final int variant;

    public final SideMenu owner;

    @Override
    public final void run()
    {
        switch (variant) {
        case 0:
        default:
            owner.refreshItems();
            break;

        case 1:
            owner.refreshItems();
            break;
        }
    }

    public DeferredCall(SideMenu sidemenu, int i)
    {
        variant = i;
        owner = sidemenu;
    }
}
