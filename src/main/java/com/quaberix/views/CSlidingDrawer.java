/*
 * Sliding drawer, creatable only from XML attributes, that applies AppUtils.scaleView once on its
 * first layout pass.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

import com.zalnotec.util.AppUtils;

public class CSlidingDrawer extends SlidingDrawer{
    private boolean layoutDone = false;
    private Context context;

    public CSlidingDrawer(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// The flag keeps the scaling to a single call.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);		
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
