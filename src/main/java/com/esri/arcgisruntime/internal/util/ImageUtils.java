package com.esri.arcgisruntime.internal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.ByteArrayOutputStream;

/** Methods for converting internal native image to BitmapDrawable object. */
public abstract class ImageUtils {
  
  /**
   * Creates and returns a byte array containing PNG encoded image data from a {@link BitmapDrawable}.
   *
   * @param bitmapDrawable the BitmapDrawable to encode as PNG
   * @return PNG byte array
   */
  public static byte[] toPngBytes(BitmapDrawable bitmapDrawable) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG is lossless, so Android ignores the quality value.
    bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, baos);
    byte[] bytes = baos.toByteArray();
    return bytes;
  }
  
  /**
   * Creates a BitmapDrawable object from CoreImage object and releases the core image.
   * 
   * @param image core image object.
   * @param res the resources for the drawable, or null
   * @return bitmap drawable object created from core image.
   */
  public static BitmapDrawable toBitmapDrawable(CoreImage image, Resources res) {
    BitmapDrawable bitmapDrawable = null;
    if (image != null) {
      // Pixels of the native image are read in BGRA order.
      Bitmap bitmap = Converters.toBitmap(image, Converters.ColorOrder.BGRA);
      
      // Without Resources the drawable gets no target density from the display.
      if(res != null) {
        bitmapDrawable = new BitmapDrawable(res, bitmap);
      } else {
        bitmapDrawable = new BitmapDrawable(bitmap);
      }
      
      // The image is destroyed after conversion, so the caller must not use it again.
      image.destroy();
    }
    return bitmapDrawable;
  }
  
}
