// Stand-in for the ArcGIS Runtime SDK: the core local feature edit object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreLocalFeatureEdit {
}
