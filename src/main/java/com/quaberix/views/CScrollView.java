/*
 * Scroll container that applies AppUtils.scaleView to itself once, on its first layout pass,
 * before the normal scroll layout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalnotec.util.AppUtils;

public class CScrollView extends ScrollView{
    private boolean layoutDone = false;
    private Context context;

    public CScrollView(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CScrollView(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// layoutDone is never reset, so only the first pass scales.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
