// Stand-in for the ArcGIS Runtime SDK: an object that can be written as JSON.
package com.esri.arcgisruntime.io;

import java.util.Map;

public interface JsonSerializable {
  String toJson();
  Map<String, Object> getUnknownJson();
  Map<String, Object> getUnsupportedJson();
}
