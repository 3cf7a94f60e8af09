/*
 * List view that, on its first layout pass, applies AppUtils.scaleView and rescales its divider
 * height.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zalnotec.util.AppUtils;

public class CListView extends ListView{
    private boolean layoutDone = false;
    private Context context;

    public CListView(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CListView(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
            // Inside the guard, so the divider height goes through scaleSize just once, not on
            // every re-layout.
            setDividerHeight(AppUtils.scaleSize(getDividerHeight(), context));
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
