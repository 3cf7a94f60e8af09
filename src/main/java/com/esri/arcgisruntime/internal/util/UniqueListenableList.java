/*
 * Presents a core vector as a listenable list that rejects null and duplicate elements, forwarding
 * every call to one ListenableCoreVectorList built with this list passed as its first argument.
 * The inserting paths, add, addAll and set, first run checkNotDuplicate or checkNewElements, which
 * throw IllegalArgumentException before the delegate is touched. Removals, queries and listener
 * calls pass straight through. mTag names the elements in argument checks and error messages.
 * Unlike CoreVectorList, nothing is preloaded at construction.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class UniqueListenableList implements ListenableList
{
  private final ListenableCoreVectorList mListenableListImpl;
  /**
   * This serves as the argument name given to ArgumentChecker and as the subject of the duplicate
   * messages; with a tag of "item", the message reads "item is already in the list."
   */
  private final String mTag;

  public UniqueListenableList(CoreVector vector, String tag) 
  {
    this.mListenableListImpl = new ListenableCoreVectorList(this, vector);
    this.mTag = tag;
  }
  
  @Override
  public void add(int location, Object object)
  {
    checkNotDuplicate(object);
    
    mListenableListImpl.add(location, object);
  }
  
  @Override
  public boolean add(Object object)
  {
    checkNotDuplicate(object);
    
    return mListenableListImpl.add(object);
  }
  
  @Override
  public boolean addAll(int location, Collection collection)
  {
    // Every element is checked before any is inserted, so a rejected collection leaves the list
    // unchanged.
    checkNewElements(collection);
    
    return mListenableListImpl.addAll(location, collection);
  }
  
  @Override
  public boolean addAll(Collection collection)
  {
    checkNewElements(collection);
    
    return mListenableListImpl.addAll(collection);
  }
  
  @Override
  public void addListChangedListener(ListChangedListener listener)
  {
    mListenableListImpl.addListChangedListener(listener);
  }
  
  @Override
  public void clear()
  {
    mListenableListImpl.clear();
  }
  
  @Override
  public boolean contains(Object object)
  {
    return mListenableListImpl.contains(object);
  }
  
  @Override
  public boolean containsAll(Collection collection)
  {
    return mListenableListImpl.containsAll(collection);
  }
  
  @Override
  public Object get(int location)
  {
    return mListenableListImpl.get(location);
  }
  
  @Override
  public int indexOf(Object object)
  {
    return mListenableListImpl.indexOf(object);
  }
  
  @Override
  public boolean isEmpty()
  {
    return mListenableListImpl.isEmpty();
  }
  
  @Override
  public Iterator iterator()
  {
    return mListenableListImpl.iterator();
  }
  
  @Override
  public int lastIndexOf(Object object)
  {
    return mListenableListImpl.lastIndexOf(object);
  }
  
  @Override
  public ListIterator listIterator()
  {
    return mListenableListImpl.listIterator();
  }
  
  @Override
  public ListIterator listIterator(int location)
  {
    return mListenableListImpl.listIterator(location);
  }
  
  @Override
  public Object remove(int location)
  {
    return mListenableListImpl.remove(location);
  }
  
  @Override
  public boolean remove(Object object)
  {
    return mListenableListImpl.remove(object);
  }
  
  @Override
  public boolean removeAll(Collection collection)
  {
    return mListenableListImpl.removeAll(collection);
  }
  
  @Override
  public boolean removeListChangedListener(ListChangedListener listener)
  {
    return mListenableListImpl.removeListChangedListener(listener);
  }
  
  @Override
  public boolean retainAll(Collection collection)
  {
    return mListenableListImpl.retainAll(collection);
  }
  
  @Override
  public Object set(int location, Object object)
  {
    // The check runs contains over the whole list, so putting back the object already stored at
    // location is rejected as well.
    checkNotDuplicate(object);
    
    return mListenableListImpl.set(location, object);
  }
  
  @Override
  public int size()
  {
    return mListenableListImpl.size();
  }
  
  @Override
  public List subList(int start, int end)
  {
    return mListenableListImpl.subList(start, end);
  }
  
  @Override
  public Object[] toArray()
  {
    return mListenableListImpl.toArray();
  }
  
  @Override
  public Object[] toArray(Object[] array)
  {
    return mListenableListImpl.toArray(array);
  }

  private void checkNewElements(Collection newElements)
  {
    ArgumentChecker.checkNotNull(newElements, mTag);

    Iterator i = newElements.iterator();
    List seen = new java.util.ArrayList();
    while (i.hasNext())
    {
      Object object = (Object) i.next();
      // Each element must be non-null, absent from the list and absent from the earlier elements
      // of the collection; for [a, b, a] the second a throws even when the list is empty.
      checkNotDuplicate(object);
      if (seen.contains(object))
      {
        throw new java.lang.IllegalArgumentException(mTag + " appears more than once in the collection.");
      }
      seen.add(object);
    }
  }

  private void checkNotDuplicate(Object object) 
  {
    // Null is rejected before contains runs, so these insert paths never place null in the list.
    ArgumentChecker.checkNotNull(object, mTag);

    if (contains(object)) 
    {
      throw new java.lang.IllegalArgumentException(mTag + " is already in the list.");
    }
  }
}
