// Stand-in for the ArcGIS Runtime SDK: element conversions, the same as the ElementConverter under another name.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

public final class ElementConversions {

  private ElementConversions() {
  }

  public static Object toValue(CoreElement element) {
    return ElementConverter.toValue(element);
  }

  public static CoreElement toElement(Object value, CoreElementType elementType) {
    return ElementConverter.toElementFor(value, elementType);
  }
}
