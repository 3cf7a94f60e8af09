/*
 * Horizontal scroll container that applies AppUtils.scaleView once, on its first layout pass,
 * before the normal scroll layout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.zalnotec.util.AppUtils;

public class CHorizontalScrollView extends HorizontalScrollView{
	private boolean layoutDone = false;
	private Context context;

	public CHorizontalScrollView(Context ctx) {
		super(ctx);
		this.context = ctx;
	}

	public CHorizontalScrollView(Context ctx, AttributeSet attrs){
		super(ctx, attrs);
		this.context = ctx;
	}

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// Because layoutDone is never reset, the scaling is skipped on every later pass.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}

		super.onLayout(flag, i, j, k, l);
	}
}
