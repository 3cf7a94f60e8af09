// Stand-in for the ArcGIS Runtime SDK: the iBeacon provider of indoor positioning under its obfuscated name; b() scans Bluetooth LE for iBeacons (failing without Bluetooth), c() stops; a reading's id is "uuid major minor".
package com.esri.arcgisruntime.internal.location.indoors;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.UUID;

public class c {

  public interface Listener {
    void onReading(Calendar time, String radioId, int rssi);
  }

  // Apple's company id, and the iBeacon type and length bytes that start its data
  private static final int APPLE = 0x004C;

  private final BluetoothManager mBluetoothManager;
  private final ScanCallback mScanCallback;
  private BluetoothLeScanner mScanner;

  public c(Context context, Listener listener) {
    mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    mScanCallback = new ScanCallback() {
      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        byte[] data = result.getScanRecord() == null ? null
            : result.getScanRecord().getManufacturerSpecificData(APPLE);
        if (data != null && data.length >= 22 && data[0] == 0x02 && data[1] == 0x15) {
          ByteBuffer buffer = ByteBuffer.wrap(data, 2, 20);
          UUID uuid = new UUID(buffer.getLong(), buffer.getLong());
          int major = buffer.getShort() & 0xFFFF;
          int minor = buffer.getShort() & 0xFFFF;
          listener.onReading(Calendar.getInstance(), uuid + " " + major + " " + minor, result.getRssi());
        }
      }
    };
  }

  public void b() {
    BluetoothAdapter adapter = mBluetoothManager == null ? null : mBluetoothManager.getAdapter();
    mScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    if (mScanner == null) {
      throw new IllegalStateException("Bluetooth is not available");
    }
    mScanner.startScan(mScanCallback);
  }

  public void c() {
    if (mScanner != null) {
      mScanner.stopScan(mScanCallback);
      mScanner = null;
    }
  }
}
