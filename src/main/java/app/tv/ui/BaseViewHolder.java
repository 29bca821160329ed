/*
 * Common RecyclerView holder base that only passes its item view upward.
 */
package app.tv.ui;

import android.view.View;

public abstract class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{
	
	public BaseViewHolder(View view)
	{
		super(view);
	}
}
