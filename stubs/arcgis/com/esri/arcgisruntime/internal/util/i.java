// Stand-in for the ArcGIS Runtime SDK: conversions between public objects and core elements under their obfuscated name (display filters, floors, features, locations, Wi-Fi scans; else the first commit's ElementConverter).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;

public class i {

  /** The public object for the core object an element holds. */
  public static Object a(CoreElement element) {
    if (element == null) {
      return null;
    }
    Object core = element.getObject();
    if (core instanceof CoreScaleRangeDisplayFilter) {
      return ScaleRangeDisplayFilter.createFromInternal((CoreScaleRangeDisplayFilter) core);
    }
    if (core instanceof CoreDisplayFilter) {
      return DisplayFilter.createFromInternal((CoreDisplayFilter) core);
    }
    if (core instanceof CoreFloorFacility) {
      return FloorFacility.createFromInternal((CoreFloorFacility) core);
    }
    if (core instanceof CoreFloorLevel) {
      return FloorLevel.createFromInternal((CoreFloorLevel) core);
    }
    if (core instanceof CoreFloorSite) {
      return FloorSite.createFromInternal((CoreFloorSite) core);
    }
    if (core instanceof CoreFeature) {
      return FeatureConverter.toFeature((CoreFeature) core);
    }
    return ElementConverter.toValue(element);
  }

  /** An element holding the core object of a public object. */
  public static CoreElement a(Object value) {
    if (value instanceof DisplayFilter) {
      return CoreElement.fromObject(((DisplayFilter) value).getInternal());
    }
    if (value instanceof Feature) {
      return CoreElement.fromObject(((Feature) value).getInternal());
    }
    if (value instanceof com.esri.arcgisruntime.internal.location.indoors.e) {
      return CoreElement.fromCoreObject(((com.esri.arcgisruntime.internal.location.indoors.e) value).toCoreReading());
    }
    if (value instanceof LocationDataSource.Location) {
      return CoreElement.fromObject(((LocationDataSource.Location) value).getInternal());
    }
    return ElementConverter.wrapObject(value);
  }

  @SuppressWarnings("rawtypes")
  public static CoreArray a(Iterable values, Class type) {
    CoreArrayBuilder builder = CoreArray.createBuilder(CoreElementType.NONE);
    for (Object value : values) {
      builder.add(a(value));
    }
    return builder.build();
  }

  @SuppressWarnings("rawtypes")
  public static CoreVector b(Iterable values, Class type) {
    CoreVector vector = new CoreVector(CoreElementType.NONE);
    for (Object value : values) {
      vector.add(a(value));
    }
    return vector;
  }
}
