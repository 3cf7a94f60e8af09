/*
 * Radio group that applies AppUtils.scaleView to itself once, on its first layout pass, before its
 * buttons are laid out.
 */
package com.quaberix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.zalnotec.util.AppUtils;

public class CRadioGroup extends RadioGroup{
    private boolean layoutDone = false;
    private Context context;

    public CRadioGroup(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CRadioGroup(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
    }

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// Because the flag stays set, only the first pass scales.
		if( !layoutDone ){
			layoutDone = true;
			AppUtils.scaleView(this, context);
		}
		
		super.onLayout(flag, i, j, k, l);
	}
}
