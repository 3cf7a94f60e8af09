// Stand-in for the ArcGIS Runtime SDK: the datum transformation; called members only, with empty results.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;

public class DatumTransformation {
  public CoreDatumTransformation getInternal() { return null; }
}
