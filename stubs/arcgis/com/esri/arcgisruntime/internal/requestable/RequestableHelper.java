// Stand-in for the ArcGIS Runtime SDK: builds the context of a core request; the stand-in makes no requests.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.portal.PortalItem;

public class RequestableHelper {
  public static RequestContext createContext(CoreRequest request, PortalItem item) {
    return null;
  }
}
