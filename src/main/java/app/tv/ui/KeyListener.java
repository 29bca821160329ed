/*
 * Key listener for the side menu that asks for grid focus when the D-pad right key is pressed.
 */
package app.tv.ui;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListener
    implements android.view.View.OnKeyListener
{

    public final int variant;
    public final SideMenu owner;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
    	switch (variant)
    	{
    	
    		default:
    			break;
    	
    		case 1:
    			break;
    		
    		case 0:
    			break;
    	}
    	
        // Only key-down events are handled; returning true for right consumes it, while any other
        // key or action returns false so default navigation still runs.
        if(keyevent.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (i == KeyEvent.KEYCODE_DPAD_RIGHT)
        {
            owner.onRequestGridFocus.invoke();
            return true;
        } else
        {
            return false;
        }
    }

    public KeyListener(SideMenu sidemenu, int i)
    {
        variant = i;
        owner = sidemenu;
    }
}
