/*
 * Checks Converters: raw image bytes turned into Android bitmaps in RGBA or BGRA order, and
 * mappings between public and core enums and element types.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.esri.arcgisruntime.internal.jni.CoreDeviceOrientation;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.location.indoors.WifiReading;
import com.esri.arcgisruntime.mapping.view.DeviceOrientation;
import com.esri.arcgisruntime.navigation.RouteTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

  @Test
  public void imageBytesBecomePixelsInEitherColourOrder() {
    // A 2×1 image at four bytes per pixel needs exactly 8 bytes: 10,20,30,255 for the first pixel
    // and 1,2,3,4 for the second.
    CoreImage image = new CoreImage(2, 1, new byte[] {10, 20, 30, (byte) 255, 1, 2, 3, 4});

    Bitmap rgba = Converters.toBitmap(image, Converters.ColorOrder.RGBA);
    Bitmap bgra = Converters.toBitmap(image, Converters.ColorOrder.BGRA);

    // In RGBA order, 10,20,30,255 reads as red 10, green 20, blue 30, alpha 255.
    assertEquals(Color.argb(255, 10, 20, 30), rgba.getPixel(0, 0));
    // The fourth byte is alpha, so 1,2,3,4 becomes alpha 4 with red 1, green 2, blue 3.
    assertEquals(Color.argb(4, 1, 2, 3), rgba.getPixel(1, 0));
    // In BGRA order the first byte is blue, so the same bytes give red 30 and blue 10.
    assertEquals(Color.argb(255, 30, 20, 10), bgra.getPixel(0, 0));
    // A 2×2 image needs 16 bytes, so 4 bytes are rejected.
    assertThrows(IllegalArgumentException.class,
        () -> Converters.toBitmap(new CoreImage(2, 2, new byte[4]), Converters.ColorOrder.RGBA));
  }

  @Test
  public void enumsMapToTheirCoreValuesAndBack() {
    assertEquals(CoreDeviceOrientation.LANDSCAPELEFT, Converters.toCoreOrientation(DeviceOrientation.LANDSCAPE_LEFT));
    for (RouteTracker.ReroutingStrategy strategy : RouteTracker.ReroutingStrategy.values()) {
      // Every strategy must survive the round trip to the core value and back.
      assertEquals(strategy, Converters.toReroutingStrategy(Converters.toCoreReroutingStrategy(strategy)));
    }
    assertEquals(CoreElementType.WIFIREADING, Converters.coreTypeOf(WifiReading.class));
    // Types with no core element type throw rather than map to a default.
    assertThrows(UnsupportedOperationException.class, () -> Converters.coreTypeOf(String.class));
  }
}
