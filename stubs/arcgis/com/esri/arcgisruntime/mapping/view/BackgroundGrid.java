// Stand-in for the ArcGIS Runtime SDK: the grid drawn behind a map; the stand-in draws none, so it keeps none of its values.
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {

  public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
  }
}
