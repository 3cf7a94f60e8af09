// Stand-in for the ArcGIS Runtime SDK: the core item object.
package com.esri.arcgisruntime.internal.jni;

public class CoreItem {
}
