// Stand-in for the ArcGIS Runtime SDK: checks a parsed portal reply for an error; the stand-in's replies carry none.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic;

public class h {

  public static void a(Object reply) {
  }
}
