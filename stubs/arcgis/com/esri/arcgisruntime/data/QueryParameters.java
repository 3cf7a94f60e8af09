// Stand-in for the ArcGIS Runtime SDK: the query parameters; called members only, with empty results.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;

public class QueryParameters {
  public CoreQueryParameters getInternal() { return null; }
}
