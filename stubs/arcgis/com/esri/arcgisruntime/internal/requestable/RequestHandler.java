// Stand-in for the ArcGIS Runtime SDK: processes the network requests a core object makes; the stand-in makes none.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class RequestHandler {
  public RequestHandler() {
  }
  public void process(CoreRequest request, RequestContext context) {
  }
}
