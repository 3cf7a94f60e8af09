/*
 * Text view styled from the FontStyle attributes that, when built from XML, centres its text
 * vertically and handles its own clicks through a ListeButtonClickListener given this view;
 * AppUtils.scaleView runs on its first layout.
 */
package com.quaberix.views;

import app.res.attrs.font.FontStyleAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zalnotec.util.AppUtils;
import com.zalnotec.util.FontLoader;

public class CListeButton extends TextView{
    private boolean layoutDone = false;
    private Context context;


    public CListeButton(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public CListeButton(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        this.context = ctx;
        applyFontStyle(attrs);
		// Only the XML constructor sets gravity and the click listener; a view built in code has
		// neither.
		setGravity(Gravity.CENTER_VERTICAL);
		setOnClickListener(new ListeButtonClickListener(this));
    }

    /**
     * Reads index 0 as the font name and 1 as the size, skips both in the layout editor, and sets
     * a size only alongside a font.
     */
    private void applyFontStyle(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, FontStyleAttrs.FontStyle);
        String fontName = typedArray.getString(0);
        String fontSize = typedArray.getString(1);
        if( fontName != null && !isInEditMode() ){
            Typeface tf = FontLoader.typefaceCache.getTypeface(context, fontName);
            setTypeface(tf);
            if( fontSize != null){
                setTextSize(AppUtils.getScaledTextSize(context, AppUtils.parseFontSize(fontSize, context), tf));
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        // The flag limits scaleView to the first layout pass.
        if( !layoutDone ){
            layoutDone = true;
            AppUtils.scaleView(this, context);
        }

        super.onLayout(flag, i, j, k, l);
    }
}
