// Stand-in for the ArcGIS Runtime SDK: the core callback told of changed satellites, under its obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public interface b4 {
  void a(CoreArray coreArray);
}
