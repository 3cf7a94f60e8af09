package com.zalnotec.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the typefaces the custom views name (FontStyle fontName: a file in assets/fonts/) once
 * each. An activity builds it before it inflates such views; they reach it through typefaceCache.
 */
public class FontLoader {
    public static FontLoader typefaceCache;

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontLoader() {
        typefaceCache = this;
    }

    public Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
