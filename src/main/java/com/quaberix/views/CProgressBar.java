/*
 * Progress bar that applies AppUtils.scaleView to itself once, on its first layout pass, before
 * the normal layout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zalnotec.util.AppUtils;

public class CProgressBar extends ProgressBar{
    private boolean layoutDone = false;
    private Context context;

    public CProgressBar(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CProgressBar(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// layoutDone is never cleared, so later passes skip the scaling.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
