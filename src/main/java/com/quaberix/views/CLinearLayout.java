/*
 * Linear layout that applies AppUtils.scaleView once, on its first layout pass, before children
 * are laid out.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalnotec.util.AppUtils;

public class CLinearLayout extends LinearLayout{
    private boolean layoutDone = false;
    /**
     * Protected so subclasses can use the constructor context.
     */
    protected Context context;

    public CLinearLayout(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CLinearLayout(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
