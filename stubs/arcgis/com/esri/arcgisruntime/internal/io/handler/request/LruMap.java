// Stand-in for the ArcGIS Runtime SDK: a least-recently-used map that reports its changes; called members only, with empty results.
package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.*;

public class LruMap extends LinkedHashMap {
  public LruMap(int p0, float p1, int p2) {}
  public void setChangeListener(LruMap.ChangeListener p0) {}
  public static enum Action {
    ADD, REPLACE, UPDATE, CLEAR, REMOVE;
  }
  public static class Change {
    public Map.Entry getEntry() { return null; }
    public LruMap.Action getAction() { return null; }
  }
  public static interface ChangeListener {
    void onChange(LruMap.Change p0);
  }
}
