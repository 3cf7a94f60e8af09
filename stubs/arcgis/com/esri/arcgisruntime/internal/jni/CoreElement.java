// Stand-in for the ArcGIS Runtime SDK: a core element, a typed value held in core collections.
package com.esri.arcgisruntime.internal.jni;

public class CoreElement {

  private final CoreElementType mType;
  private final Object mValue;

  private CoreElement(CoreElementType type, Object value) {
    mType = type;
    mValue = value;
  }

  public static CoreElement fromCoreObject(CoreWifiReading wifiReading) {
    return new CoreElement(CoreElementType.WIFIREADING, wifiReading);
  }

  public CoreElementType getType() {
    return mType;
  }

  public void dispose() {
  }

  public void destroy() {
  }
}
