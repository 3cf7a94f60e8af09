// Stand-in for the ArcGIS Runtime SDK: the core geotriggers object.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeotriggersInfo {
}
