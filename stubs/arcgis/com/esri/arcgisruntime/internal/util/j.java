// Stand-in for the ArcGIS Runtime SDK: conversions from core objects to public ones under their obfuscated name.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAFixType;
import com.esri.arcgisruntime.internal.jni.CoreSelectionMode;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import java.util.UUID;

public class j {

  public static DisplayFilter a(CoreDisplayFilter coreDisplayFilter) {
    return DisplayFilter.createFromInternal(coreDisplayFilter);
  }

  public static SpatialReference a(CoreSpatialReference coreSpatialReference) {
    return SpatialReference.createFromInternal(coreSpatialReference);
  }

  public static UUID a(CoreGUID coreGuid) {
    return coreGuid == null ? null : UUID.fromString(coreGuid.toString());
  }

  // The stand-in makes none of the core objects below, and its enums have no values: each gives null.

  public static FeatureTable a(CoreFeatureTable coreFeatureTable) {
    return null;
  }

  public static Item a(CoreItem coreItem) {
    return null;
  }

  public static LabelBarrierWeight a(CoreLabelBarrierWeight coreLabelBarrierWeight) {
    return null;
  }

  public static CoreLabelBarrierWeight a(LabelBarrierWeight labelBarrierWeight) {
    return null;
  }

  public static CoreSelectionMode a(FeatureLayer.SelectionMode selectionMode) {
    return null;
  }

  public static Envelope a(CoreEnvelope coreEnvelope) {
    return null;
  }

  public static DatumTransformation a(CoreDatumTransformation coreDatumTransformation) {
    return null;
  }

  public static NmeaAccuracyType a(CoreNMEAAccuracyType coreAccuracyType) {
    return null;
  }

  public static NmeaFixType a(CoreNMEAFixType coreFixType) {
    return null;
  }
}
