// Stand-in for the ArcGIS Runtime SDK: the resource ids of the SDK's dialog layouts.
package com.esri.arcgisruntime;

public class R {
  public static class layout {
    public static int arcgisruntime_cred_dialog = 0;
    public static int arcgisruntime_selfsigned_dialog = 0;
    public static int arcgisruntime_cert_dialog = 0;
  }
}
