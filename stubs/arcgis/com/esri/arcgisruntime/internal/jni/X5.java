// Stand-in for the ArcGIS Runtime SDK: the core callback told of a warning, under its obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public interface X5 {
  void a(CoreError coreError);
}
