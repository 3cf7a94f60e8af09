// Stand-in for the ArcGIS Runtime SDK: the base view of maps, an Android view that draws nothing.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GeoView extends FrameLayout {

  protected GeoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
