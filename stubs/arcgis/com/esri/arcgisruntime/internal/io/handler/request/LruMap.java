// Stand-in for the ArcGIS Runtime SDK: a map that keeps at most a given number of entries, dropping the least recently used, and reports each change.
package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LruMap extends LinkedHashMap {

  public enum Action {
    ADD, REPLACE, UPDATE, CLEAR, REMOVE
  }

  public static class Change {

    private final Map.Entry mEntry;
    private final Action mAction;

    Change(Map.Entry entry, Action action) {
      mEntry = entry;
      mAction = action;
    }

    public Map.Entry getEntry() {
      return mEntry;
    }

    public Action getAction() {
      return mAction;
    }
  }

  public interface ChangeListener {
    void onChange(Change change);
  }

  private final int mMaxEntries;
  private ChangeListener mChangeListener;

  public LruMap(int initialCapacity, float loadFactor, int maxEntries) {
    super(initialCapacity, loadFactor, true);
    mMaxEntries = maxEntries;
  }

  public void setChangeListener(ChangeListener changeListener) {
    mChangeListener = changeListener;
  }

  private void report(Object key, Object value, Action action) {
    if (mChangeListener != null) {
      mChangeListener.onChange(new Change(new AbstractMap.SimpleImmutableEntry(key, value), action));
    }
  }

  @Override
  public Object put(Object key, Object value) {
    boolean replacing = containsKey(key);
    Object old = super.put(key, value);
    report(key, value, replacing ? Action.REPLACE : Action.ADD);
    return old;
  }

  @Override
  public Object remove(Object key) {
    boolean present = containsKey(key);
    Object old = super.remove(key);
    if (present) {
      report(key, old, Action.REMOVE);
    }
    return old;
  }

  @Override
  public void clear() {
    super.clear();
    report(null, null, Action.CLEAR);
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry eldest) {
    if (size() > mMaxEntries) {
      super.remove(eldest.getKey());
      report(eldest.getKey(), eldest.getValue(), Action.REMOVE);
    }
    return false;
  }
}
