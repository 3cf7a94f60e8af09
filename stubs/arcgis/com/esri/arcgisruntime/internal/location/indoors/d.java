// Stand-in for the ArcGIS Runtime SDK: the Wi-Fi provider of indoor positioning under its obfuscated name; d() starts scanning and reports each scan's access points, e() stops.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class d {

  public interface Listener {
    void onScan(Calendar time, List<e> scan);
  }

  private final Context mContext;
  private final WifiManager mWifiManager;
  private final BroadcastReceiver mScanReceiver;
  private boolean mScanning;

  public d(Context context, Listener listener) {
    mContext = context;
    mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    mScanReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        List<e> scan = new ArrayList<>();
        for (ScanResult result : mWifiManager.getScanResults()) {
          scan.add(new e(result.BSSID, result.level));
        }
        listener.onScan(Calendar.getInstance(), scan);
      }
    };
  }

  @SuppressWarnings("deprecation")
  public void d() {
    if (mWifiManager == null || !mWifiManager.isWifiEnabled()) {
      throw new IllegalStateException("Wi-Fi is not available");
    }
    mContext.registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    mScanning = true;
    mWifiManager.startScan();
  }

  public void e() {
    if (mScanning) {
      mContext.unregisterReceiver(mScanReceiver);
      mScanning = false;
    }
  }
}
