/*
 * Moves values between the core layer and managed types: a core image's packed four-byte pixels
 * become an Android ARGB_8888 bitmap, enum values map one to one in each direction, and a managed
 * class is matched to the core element type that array building needs. The methods are stateless
 * and do not call one another. An enum constant with no case goes to EnumChecks.reportUnsupported,
 * and if that call returns, the result is null.
 */
package com.esri.arcgisruntime.internal.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.esri.arcgisruntime.internal.jni.CoreDeviceOrientation;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreReroutingStrategy;
import com.esri.arcgisruntime.internal.location.indoors.WifiReading;
import com.esri.arcgisruntime.mapping.view.DeviceOrientation;
import com.esri.arcgisruntime.navigation.RouteTracker;

/**
 * Conversions between managed and core types.
 */
public abstract class Converters {
  
  /**
   * Byte order of each four-byte pixel in the core image buffer; the alpha byte comes last in both
   * orders.
   */
  public enum ColorOrder {
      RGBA,
      BGRA
  }
  
  public static Bitmap toBitmap(CoreImage image, ColorOrder colorOrder) {
    if(image == null ) return null;

    int width = image.getWidth();
    int height = image.getHeight();
    byte[] preBitmapData = image.getData();
    
    int imageSize = width * height;
    // The buffer must hold exactly four bytes per pixel, so a 2 by 3 image needs 6 pixels and 24
    // bytes; any other length is rejected before any pixel is read.
    if(imageSize * 4 != preBitmapData.length)
      throw new IllegalArgumentException("The size of buffer does not match the image's width and height.");
    int[] bitmapData = new int[imageSize];

    switch (colorOrder) {
      case RGBA:
      {
        // u is recomputed from i after each increment, so it always points at the first byte of
        // pixel i; each byte is masked with 0xFF because Java bytes are signed, which turns -1
        // into 255 instead of a negative channel.
        for(int i = 0, u = i * 4; i < imageSize; i++, u = i * 4){
          //  r        g        b        a
          // preBitmapData[u+0], preBitmapData[u+1], preBitmapData[u+2], preBitmapData[u+3] =>
          //                        a               r               g               b
          bitmapData[i] = Color.argb(preBitmapData[u+3] & 0xFF, preBitmapData[u+0] & 0xFF, preBitmapData[u+1] & 0xFF, preBitmapData[u+2] & 0xFF);
        }
        break;
      }
      case BGRA:
      {
        // This is the same walk as RGBA with the red and blue bytes swapped, so bytes 10, 20, 30,
        // 255 become red 30, green 20, blue 10, alpha 255.
        for(int i = 0, u = i * 4; i < imageSize; i++, u = i * 4){
          //  b        g        r        a
          // preBitmapData[u+0], preBitmapData[u+1], preBitmapData[u+2], preBitmapData[u+3] =>
          //                        a               r               g               b
          bitmapData[i] = Color.argb(preBitmapData[u+3] & 0xFF, preBitmapData[u+2] & 0xFF, preBitmapData[u+1] & 0xFF, preBitmapData[u+0] & 0xFF);
        }
        break;
      }
    }
    
    // The int array is read row by row, width pixels per row, which matches the order in which the
    // core buffer was walked.
    return Bitmap.createBitmap(bitmapData, width, height, Bitmap.Config.ARGB_8888);
  }
  
  public static CoreDeviceOrientation toCoreOrientation(
     DeviceOrientation orientation)
  {
    // A null orientation fails at this switch with a NullPointerException, as with any switch on a
    // Java enum.
    switch(orientation) {
      case PORTRAIT:
        return CoreDeviceOrientation.PORTRAIT;
      case LANDSCAPE_LEFT:
        return CoreDeviceOrientation.LANDSCAPELEFT;
      case REVERSE_PORTRAIT:
        return CoreDeviceOrientation.REVERSEPORTRAIT;
      case LANDSCAPE_RIGHT:
        return CoreDeviceOrientation.LANDSCAPERIGHT;
      default:
        EnumChecks.reportUnsupported(CoreDeviceOrientation.class, orientation);
        return null;
    }
  }

  public static CoreReroutingStrategy toCoreReroutingStrategy(RouteTracker.ReroutingStrategy reroutingStrategy)
  {
    switch(reroutingStrategy)
    {
      case TO_NEXT_WAYPOINT:
        return CoreReroutingStrategy.TONEXTWAYPOINT;
        
      case TO_NEXT_STOP:
        return CoreReroutingStrategy.TONEXTSTOP;
  
      case RESEQUENCE_STOPS_ONLY:
        return CoreReroutingStrategy.RESEQUENCESTOPSONLY;

      default:
        EnumChecks.reportUnsupported(CoreReroutingStrategy.class, reroutingStrategy);
        return null;

    }
  }
  
  public static RouteTracker.ReroutingStrategy toReroutingStrategy(
     CoreReroutingStrategy coreReroutingStrategy)
  {
    // This is the inverse of toCoreReroutingStrategy: each of the three core constants maps back
    // to the managed constant it came from.
    switch(coreReroutingStrategy)
    {
      case TONEXTWAYPOINT:
        return RouteTracker.ReroutingStrategy.TO_NEXT_WAYPOINT;
        
      case TONEXTSTOP:
        return RouteTracker.ReroutingStrategy.TO_NEXT_STOP;

      case RESEQUENCESTOPSONLY:
        return RouteTracker.ReroutingStrategy.RESEQUENCE_STOPS_ONLY;

      default:
        EnumChecks.reportUnsupported(CoreReroutingStrategy.class, coreReroutingStrategy);
        return null;
    }
  }
  
  /**
   * Map managed class to CoreElementType.
   * @param clazz
   * @return CoreElementType that corresponds to clazz
   */
  public static CoreElementType coreTypeOf(Class clazz) {
    ArgumentChecker.checkNotNull(clazz, "clazz");
    
    CoreElementType coreElementType = CoreElementType.NONE;
    
    // Class.equals needs an exact match, so a subclass of WifiReading falls through to the
    // exception, and so does every class other than WifiReading.
    if (clazz.equals(WifiReading.class))
      return CoreElementType.WIFIREADING;
    
    // Unknown types, blow off
    throw new UnsupportedOperationException("Not implemented " + clazz.getName());
  }
}
