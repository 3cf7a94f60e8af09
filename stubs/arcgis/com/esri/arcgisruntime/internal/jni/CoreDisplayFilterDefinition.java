// Stand-in for the ArcGIS Runtime SDK: the base of the core display-filter definitions.
package com.esri.arcgisruntime.internal.jni;

public class CoreDisplayFilterDefinition {
}
