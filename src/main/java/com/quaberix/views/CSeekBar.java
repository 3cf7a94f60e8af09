/*
 * Seek bar that applies AppUtils.scaleView once, on its first layout pass, before the normal
 * layout.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.zalnotec.util.AppUtils;

public class CSeekBar extends SeekBar{
	/**
	 * Protected, unlike the other fields, so subclasses can read or clear it to rerun the scaling.
	 */
	protected boolean layoutDone = false;
    private Context context;

    public CSeekBar(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CSeekBar(Context ctx, AttributeSet attrs){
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
