// Stand-in for the ArcGIS Runtime SDK: processes the network requests a core object makes, under its obfuscated name; the stand-in makes none.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

public class a {
  public a() {}
  public void a(CoreRequest coreRequest, RemoteResource remoteResource) {}
}
