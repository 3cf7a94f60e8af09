// Stand-in for the ArcGIS Runtime SDK: the label definition (type only).
package com.esri.arcgisruntime.arcgisservices;

public class LabelDefinition {
}
