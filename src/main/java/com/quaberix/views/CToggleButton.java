/*
 * Toggle button that applies AppUtils.scaleView to itself once, on its first layout pass, before
 * the normal layout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.zalnotec.util.AppUtils;

public class CToggleButton extends ToggleButton{
    private boolean layoutDone = false;
    private Context context;

    public CToggleButton(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CToggleButton(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// Because layoutDone stays set, re-layouts never rescale.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
