// Stand-in for the ArcGIS Runtime SDK: the core callback that turns a sensor on, under its obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public interface t0 {
  void a(k4 value);
}
