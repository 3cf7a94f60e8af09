// Stand-in for the ArcGIS Runtime SDK: the Gson deserializer of portal items.
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;

public class PortalItemDeserializer {
  public PortalItemDeserializer(Portal p0) {}
}
