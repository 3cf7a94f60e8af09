// Stand-in for the ArcGIS Runtime SDK: the grid drawn behind a map (colours, line width, grid size).
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {

  private final int mColor;
  private final int mGridLineColor;
  private final float mGridLineWidth;
  private final float mGridSize;

  public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
    mColor = color;
    mGridLineColor = gridLineColor;
    mGridLineWidth = gridLineWidth;
    mGridSize = gridSize;
  }
}
