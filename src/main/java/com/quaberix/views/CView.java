/*
 * Base custom view that applies AppUtils.scaleView on its first layout pass; subclasses such as
 * CAnalogClock get this by calling super.onLayout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalnotec.util.AppUtils;

public class CView extends View{
    private boolean layoutDone = false;
    private Context context;

    public CView(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CView(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// Set before scaling, so the call happens once per instance.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
