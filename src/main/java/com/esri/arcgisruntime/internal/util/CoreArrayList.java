package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of List for CoreArray.
 * <p>
 * The underline CoreArray must have the same number of elements as the List.
 * Since the elements are stored in arrays inside the CoreArray, the elements
 * in the List will be at the same list index as in the CoreArray.
 * <p>
 * This List will lazily load the elements from the CoreArray in as needed the
 * first time it is accessed via get().
 * <p>
 * This List is immutable therefore this List does not track changes of the
 * numbers of elements in the CoreArray, 
 * nor does it try to detect modifications to the CoreArray
 * <p>
 */
public class CoreArrayList extends AbstractList {

  private static final String UNMODIFIABLE_MSG =
      "This list cannot be modified.";

  protected final List elements;
  private final CoreArray mCoreArray;

  protected CoreArrayList(CoreArray coreArray)
  {
    ArgumentChecker.checkNotNull(coreArray, "coreArray");
    mCoreArray = coreArray;
    
    // This list will lazily load objects from the CoreArray the first time they
    // are accessed so we want to allocate elements here so it will be filled with null.
    elements = new ArrayList();
    // One null slot per core element lets get() call set() at any index; null marks an element
    // that has not been loaded yet.
    for (int index = 0; index < mCoreArray.getSize(); ++index)
    {
      elements.add(null); // allocate saved value for each element
    }
  }
  
  /**
   * The returned list will be an empty unmodifiable list if the CoreArray is null.
   * <p>
   * @param coreArray
   * @return CoreArrayList if CoreArray is not null otherwise an empty unmodifiable list.
   */
  public static List wrap(CoreArray coreArray)
  {
    return coreArray != null ? 
        new CoreArrayList(coreArray) : 
        Collections.unmodifiableList(
            new ArrayList() // use unmodifiableList to prevent changes
            );
  }
  
  @Override
  public Object get(int index)
  {
    Object value = elements.get(index);
    // An element that converts to null is stored as null, so it is converted again on every get.
    if (value == null) 
    {
      CoreElement element = null;
      try 
      {
        element = mCoreArray.getElement(index);
        value = ElementConversions.toValue(element);
        elements.set(index, value);
      }
      finally 
      {
        // The CoreElement is disposed even when conversion throws; in that case nothing is cached.
        if (element != null) 
        {
          element.dispose();
        }
      }
    }
    return value;
  }
  
  @Override
  public int size()
  {
    // The size is read from the core array and not from elements, narrowed from long to int.
    return (int) mCoreArray.getSize();
  }

  @Override
  public boolean add(Object object)
  {
    // add, remove, clear and removeAll throw here; set and indexed add throw through AbstractList.
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
  
  @Override
  public boolean remove(Object object)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void clear()
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean removeAll(Collection collection)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
}
