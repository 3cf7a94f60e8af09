// Stand-in for the ArcGIS Runtime SDK: the core feature subtype object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureSubtype {
}
