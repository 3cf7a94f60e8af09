package app.res.attrs.font;

import tr.gov.dorvonia.ibbceptrafik.R;

/** The FontStyle styleable of res/values/attrs.xml, under the name the custom views import. */
public final class FontStyleAttrs {
    /** Index 0 is fontName, index 1 fontSize. */
    public static final int[] FontStyle = R.styleable.FontStyle;
}
