// Stand-in for the ArcGIS Runtime SDK: a graphic (geometry, attributes, selection state); it draws nothing, so it keeps no symbol.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.HashMap;
import java.util.Map;

public class Graphic {

  private final Geometry mGeometry;
  private final Map<String, Object> mAttributes = new HashMap<>();
  private boolean mSelected;

  public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
    mGeometry = geometry;
    if (attributes != null) {
      mAttributes.putAll(attributes);
    }
  }

  public Geometry getGeometry() {
    return mGeometry;
  }

  public Map<String, Object> getAttributes() {
    return mAttributes;
  }

  public boolean isSelected() {
    return mSelected;
  }

  public void setSelected(boolean selected) {
    mSelected = selected;
  }
}
