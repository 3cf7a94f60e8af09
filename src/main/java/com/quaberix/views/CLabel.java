/*
 * Label that, when inflated from XML, takes its typeface and text size from the FontStyle
 * attributes and applies AppUtils.scaleView on its first layout pass.
 */
package com.quaberix.views;

import app.res.attrs.font.FontStyleAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalnotec.util.AppUtils;
import com.zalnotec.util.FontLoader;

public class CLabel extends TextView{
    private boolean layoutDone = false;
    private Context context;


    public CLabel(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CLabel(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
        applyFontStyle(attrs);
    }

    /**
     * Index 0 is the font name and 1 the size; both are ignored in the layout editor, and a size
     * is set only when a font is given, measured through it.
     */
    private void applyFontStyle(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, FontStyleAttrs.FontStyle);
        String fontName = typedArray.getString(0);
        String fontSize = typedArray.getString(1);
        if( fontName != null && !isInEditMode()){
            Typeface tf = FontLoader.typefaceCache.getTypeface(context, fontName);
            setTypeface(tf);
            if( fontSize != null ){
                setTextSize(AppUtils.getScaledTextSize(context, AppUtils.parseFontSize(fontSize, context), tf));
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        // The flag confines scaleView to the first layout pass.
        if( !layoutDone ){
            layoutDone = true;
            AppUtils.scaleView(this, context);
        }

        super.onLayout(flag, i, j, k, l);
    }
}
