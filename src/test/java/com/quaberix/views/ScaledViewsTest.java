/*
 * Checks the scaling custom views on a 360 by 640 dp screen at xhdpi: a CLinearLayout holding two
 * CLabels is laid out, and the test reads the resulting pixel sizes, margin, padding, text size
 * and typeface. Sizes in the layout params, padding and the fontSize attribute are treated as
 * design pixels and multiplied once. The font named in the attribute comes from FontLoader's
 * typeface cache. A second layout pass must leave the scaled values as they are.
 */
package com.quaberix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.LinearLayout;

import com.zalnotec.util.FontLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * At xhdpi each dp is 2 px, so the 360 dp width gives the 720 px that the scale is taken from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScaledViewsTest {

    @Test
    public void viewsScaleDesignSizesOnceAndTakeTheirFontStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new FontLoader();
        CLinearLayout root = new CLinearLayout(activity);
        CLabel label = new CLabel(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "DejaVuSerif.ttf")
                .addAttribute(R.attr.fontSize, "32")
                .build());
        // 8 px of padding becomes 9, as 8 × 1.125 = 9.
        label.setPadding(8, 4, 8, 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(160, 80);
        // The label is the first child, so its 16 px margin, scaled to 18, is also its left edge.
        params.leftMargin = 16;
        root.addView(label, params);
        CLabel plain = new CLabel(activity);
        // The width is the WRAP_CONTENT constant, which is left as it is; only the 40 px height is
        // scaled, to 45.
        root.addView(plain, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 40));
        activity.setContentView(root);
        // Running the main looper lets the pending layout pass run, which is when the sizes are
        // scaled.
        shadowOf(Looper.getMainLooper()).idle();

        // 720 px of screen for 640 design px: sizes grow by 1.125; WRAP_CONTENT stays
        assertEquals(180, label.getWidth());
        assertEquals(90, label.getHeight());
        assertEquals(18, label.getLeft());
        assertEquals(9, label.getPaddingLeft());
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, plain.getLayoutParams().width);
        assertEquals(45, plain.getHeight());
        // the font size in design px, drawn at 36 px; the typeface from assets/fonts, loaded once
        assertEquals(36f, label.getTextSize(), 0.01f);
        assertSame(FontLoader.typefaceCache.getTypeface(activity, "DejaVuSerif.ttf"), label.getTypeface());
        assertNotSame(Typeface.DEFAULT, label.getTypeface());

        // later layouts do not scale again
        label.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(180, label.getWidth());
        assertEquals(9, label.getPaddingLeft());
    }
}
