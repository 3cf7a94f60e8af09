// Stand-in for the ArcGIS Runtime SDK: the LoadableDelegate under its obfuscated name.
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.function.Consumer;

public class c extends LoadableDelegate {

  public c(Loadable owner, Object coreObject, Consumer<CoreRequest> requestHandler) {
    super(owner, coreObject, requestHandler);
  }
}
