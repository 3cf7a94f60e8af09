// Stand-in for the ArcGIS Runtime SDK: the core load settings object.
package com.esri.arcgisruntime.internal.jni;

public class CoreLoadSettings {
}
