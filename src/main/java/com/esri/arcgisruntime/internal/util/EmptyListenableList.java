/*
 * An always-empty, read-only listenable list: size is fixed at zero, get throws for every index,
 * and each mutator overridden here throws UnsupportedOperationException. Because its contents
 * never change, adding a listener does nothing, and removing one reports true whether or not it
 * was ever added.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;
import java.util.Collection;

public final class EmptyListenableList extends AbstractList implements ListenableList
{

  private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";

  @Override
  public boolean add(Object object)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
  
  @Override
  public void clear()
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public Object get(int index)
  {
    // Every index is out of range, including 0, because the size is always 0.
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
  }

  @Override
  public boolean remove(Object object)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
  
  @Override
  public boolean removeAll(Collection collection)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void addListChangedListener(ListChangedListener listener)
  {
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener listener)
  {
    return true;
  }

  @Override
  public int size()
  {
    return 0;
  }
}
