// Stand-in for the ArcGIS Runtime SDK: the label barrier weight values.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelBarrierWeight {
}
