// Stand-in for the ArcGIS Runtime SDK: element conversions under another name (the stand-in's i conversions).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

public final class ElementConversions {

  private ElementConversions() {
  }

  public static Object toValue(CoreElement element) {
    return i.a(element);
  }

  public static CoreElement toElement(Object value, CoreElementType elementType) {
    return elementType == CoreElementType.NONE ? i.a(value) : ElementConverter.toElementFor(value, elementType);
  }
}
