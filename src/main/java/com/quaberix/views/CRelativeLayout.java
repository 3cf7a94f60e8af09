/*
 * Relative layout that applies AppUtils.scaleView once, on its first layout pass, before children
 * are positioned.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalnotec.util.AppUtils;

public class CRelativeLayout extends RelativeLayout{
	private boolean layoutDone = false;
	private Context context;

	public CRelativeLayout(Context ctx) {
		super(ctx);
		this.context = ctx;
	}

	public CRelativeLayout(Context ctx, AttributeSet attrs){
		super(ctx, attrs);
		this.context = ctx;
	}

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// The flag is set first, so the scaling never runs twice.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}

		super.onLayout(flag, i, j, k, l);
	}
}
