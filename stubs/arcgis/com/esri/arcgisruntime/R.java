// Stand-in for the ArcGIS Runtime SDK: the ids of the SDK's challenge dialogs (the stand-in builds those dialogs in code, so no layout resources lie behind them).
package com.esri.arcgisruntime;

public final class R {

  private R() {
  }

  public static final class layout {

    public static final int arcgisruntime_cred_dialog = 1;
    public static final int arcgisruntime_selfsigned_dialog = 2;
    public static final int arcgisruntime_cert_dialog = 3;

    private layout() {
    }
  }
}
