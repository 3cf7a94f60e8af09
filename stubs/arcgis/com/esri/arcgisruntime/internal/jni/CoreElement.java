// Stand-in for the ArcGIS Runtime SDK: a core element, a typed value held in core collections.
package com.esri.arcgisruntime.internal.jni;

public class CoreElement {

  private final CoreElementType mType;
  private final Object mValue;

  private CoreElement(CoreElementType type, Object value) {
    mType = type;
    mValue = value;
  }

  /** An element holding any core object (the stand-in's general element). */
  public static CoreElement fromObject(Object coreObject) {
    return new CoreElement(CoreElementType.NONE, coreObject);
  }

  /** The core object the element holds. */
  public Object getObject() {
    return mValue;
  }

  public static CoreElement fromCoreObject(CoreWifiReading wifiReading) {
    return new CoreElement(CoreElementType.WIFIREADING, wifiReading);
  }

  public CoreElementType getType() {
    return mType;
  }

  public CoreElementType getObjectType() {
    return mType;
  }

  public CoreFeature getFeature() {
    return (CoreFeature) mValue;
  }

  public CoreStatisticRecord getStatisticRecord() {
    return (CoreStatisticRecord) mValue;
  }

  public CoreLocalFeatureEdit getLocalFeatureEdit() {
    return (CoreLocalFeatureEdit) mValue;
  }

  public CoreIdentifyGraphicsOverlayResult getIdentifyGraphicsOverlayResult() {
    return (CoreIdentifyGraphicsOverlayResult) mValue;
  }

  public CoreIdentifyLayerResult getIdentifyLayerResult() {
    return (CoreIdentifyLayerResult) mValue;
  }

  public CoreArray getArray() {
    return (CoreArray) mValue;
  }

  public boolean getBoolean() {
    return Boolean.TRUE.equals(mValue);
  }

  public void dispose() {
  }

  public void destroy() {
  }
}
