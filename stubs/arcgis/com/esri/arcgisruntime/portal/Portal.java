// Stand-in for the ArcGIS Runtime SDK: a portal (URL, credential, request configuration); it loads no portal info.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class Portal implements RemoteResource {

  private final String mUri;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  public Portal(String uri) {
    mUri = uri;
  }

  @Override
  public String getUri() {
    return mUri;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /** The portal's description once loaded; the stand-in loads none. */
  public PortalInfo getPortalInfo() {
    return null;
  }

  /** PKCE is supported from the portal version that reports it; the stand-in loads none. */
  public boolean isPKCESupported() {
    return false;
  }
}
