// Stand-in for the ArcGIS Runtime SDK: the core callback that turns a sensor off, under its obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public interface Y {
  void a(k4 value);
}
