package com.zalnotec.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given in design pixels (a screen 640 pixels wide) to the screen. The custom views
 * of com.quaberix.views call it once, on their first layout.
 */
public class AppUtils {
    /** Width of the design screen, in design pixels. */
    private static final float DESIGN_WIDTH = 640f;

    /** Screen pixels per design pixel: the shorter screen side over the design width, so a view
     *  keeps its size when the screen turns. */
    private static float scale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH;
    }

    /** A size in design pixels on this screen; a size above zero stays at least one pixel. */
    public static int scaleSize(int size, Context context) {
        int scaled = Math.round(size * scale(context));
        return size > 0 && scaled == 0 ? 1 : scaled;
    }

    /**
     * Scales the view's fixed width and height (MATCH_PARENT and WRAP_CONTENT stay), its margins
     * and its padding from design pixels to the screen.
     */
    public static void scaleView(View view, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = scaleSize(params.width, context);
            }
            if (params.height > 0) {
                params.height = scaleSize(params.height, context);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scaleSize(margins.leftMargin, context), scaleSize(margins.topMargin, context),
                        scaleSize(margins.rightMargin, context), scaleSize(margins.bottomMargin, context));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scaleSize(view.getPaddingLeft(), context), scaleSize(view.getPaddingTop(), context),
                scaleSize(view.getPaddingRight(), context), scaleSize(view.getPaddingBottom(), context));
        // the views call this from onLayout, where a layout request is dropped: ask once it is over
        view.post(view::requestLayout);
    }

    /** The FontStyle font size, a number of design pixels such as "24". */
    public static float parseFontSize(String fontSize, Context context) {
        return Float.parseFloat(fontSize.trim());
    }

    /**
     * The value for TextView.setTextSize(float) (which takes sp) that draws text of the given
     * design size at its scaled size on this screen. The size is the em size in any typeface.
     */
    public static float getScaledTextSize(Context context, float fontSize, Typeface typeface) {
        return fontSize * scale(context) / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
