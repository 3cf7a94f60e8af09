/*
 * Drawer layout that applies AppUtils.scaleView to itself once, on its first layout pass, before
 * DrawerLayout positions the content and drawers.
 */
package com.quaberix.views;

import android.content.Context;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.AttributeSet;

import com.zalnotec.util.AppUtils;

public class CDrawerLayout extends DrawerLayout{
    private boolean layoutDone = false;
    private Context context;

    public CDrawerLayout(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CDrawerLayout(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// The flag is set before scaling, so re-layouts never repeat the call.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
