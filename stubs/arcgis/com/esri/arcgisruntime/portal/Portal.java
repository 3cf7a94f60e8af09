// Stand-in for the ArcGIS Runtime SDK: a portal (URL, credential, portal info); called members only, with empty results.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.io.RemoteResource;

public abstract class Portal implements RemoteResource {
  public boolean isPKCESupported() { return false; }
  public PortalInfo getPortalInfo() { return null; }
}
