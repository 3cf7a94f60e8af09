// Stand-in for the ArcGIS Runtime SDK: the Base64 codec under its obfuscated name (e = encode).
package com.esri.arcgisruntime.internal.apachehttp.codec;

import java.util.Base64;

public class a {

  public static String e(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
