/*
 * Adapts a Kotlin no-argument function to a View click listener, running the stored action once
 * per click.
 */
package app.tv.ui;

import android.view.View;

public final class ClickListener
    implements android.view.View.OnClickListener
{
    public final int variant;

    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void onClick(View view)
    {
        // Every case, including default, invokes the action once, so the variant value does not
        // change what a click does.
        switch (variant) {
	        default:
	            action.invoke();
	            break;
	        
	        case 1:
	        	action.invoke();
	        	break;
	        
	        case 2:
	        	action.invoke();
	        	break;
	        
	        case 3:
	        	action.invoke();
	        	break;
	        
	        case 4:
	        	action.invoke();
	        	break;
	        
	        case 0:
	        	action.invoke();
	        	break;
	    }
    }

    /**
     * The function is stored without a null check, so a null action fails only when a click
     * arrives.
     */
    public ClickListener(int i, kotlin.jvm.functions.Function0 function0)
    {
        variant = i;
        action = function0;
    }
}
