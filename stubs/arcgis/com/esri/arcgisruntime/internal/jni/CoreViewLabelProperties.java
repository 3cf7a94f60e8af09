// Stand-in for the ArcGIS Runtime SDK: the core view label properties object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreViewLabelProperties {
}
