// Stand-in for the ArcGIS Runtime SDK: the types of core elements.
package com.esri.arcgisruntime.internal.jni;

public enum CoreElementType {
  NONE, WIFIREADING, FEATURE, STATISTICRECORD, LOCALFEATUREEDIT;
}
