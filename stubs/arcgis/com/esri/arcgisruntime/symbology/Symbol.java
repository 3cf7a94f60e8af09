// Stand-in for the ArcGIS Runtime SDK: the base of the symbols that graphics are drawn with.
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
