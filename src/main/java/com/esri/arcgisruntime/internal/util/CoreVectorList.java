/*
 * Presents a core vector as a listenable list by forwarding every List and listener call unchanged
 * to one ListenableCoreVectorList. That delegate is built around the vector, with this outer list
 * passed as its first argument. The constructor runs preload as soon as the delegate exists, so
 * each index has been read once through get before the caller receives the list. Change events,
 * element conversion and bounds checks all live in the delegate, and this class holds no other
 * state.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CoreVectorList implements ListenableList
{
  /**
   * This is the only state. Every method below forwards to it, so it must be assigned before the
   * constructor calls preload.
   */
  private final ListenableCoreVectorList mListenableListImpl;

  public CoreVectorList(CoreVector vector) 
  {
    this.mListenableListImpl = new ListenableCoreVectorList(this, vector);
    
    preload();
  }
  
  /**
   * Preload all elements, this will guarantee all elements will be properly cached.
   */
  public void preload(){
    // The bound comes from the delegate's size, which is re-read on each pass; the values returned
    // by get are discarded because only the act of reading each element matters here.
    for (int index = 0; index < mListenableListImpl.size(); index++){
      mListenableListImpl.get(index);
    }
  }
  
  /**
   * Mutations pass straight through with no checks of their own, so index bounds, nulls and
   * duplicates are handled only as the delegate handles them.
   */
  @Override
  public void add(int location, Object object)
  {
    mListenableListImpl.add(location, object);
  }
  
  @Override
  public boolean add(Object object)
  {
    return mListenableListImpl.add(object);
  }
  
  @Override
  public boolean addAll(int location, Collection collection)
  {
    return mListenableListImpl.addAll(location, collection);
  }
  
  @Override
  public boolean addAll(Collection collection)
  {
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
}
