// Stand-in for the ArcGIS Runtime SDK: the core bookmark object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreBookmark {
}
