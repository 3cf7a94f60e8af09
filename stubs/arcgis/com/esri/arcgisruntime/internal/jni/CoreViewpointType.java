// Stand-in for the ArcGIS Runtime SDK: the core viewpoint type object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreViewpointType {
}
