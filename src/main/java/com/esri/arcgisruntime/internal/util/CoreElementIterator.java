package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.Iterator;

/**
 * An iterator for iterating over the elements in a core vector while converting them to their representative types.
 */
public final class CoreElementIterator implements Iterator {

  /** The backing core iterator. Never null. */
  private final CoreIterator mCoreIterator;

  /** If true, this iterator should not be used anymore, it has been replaced by a new iterator. */
  private boolean mIsInvalid = false;

  /**
   * Constructs a new iterator using the specified core iterator.
   * 
   * @param coreIterator the iterator to back this iterator
   */
  public CoreElementIterator(CoreIterator coreIterator) {
    Preconditions.checkNotNull(coreIterator, "coreIterator");
    mCoreIterator = coreIterator;
  }

  /**
   * Guards every iteration call once close has run.
   */
  private void ensureValid() {
    if (mIsInvalid) {
      throw new IllegalStateException("This iterator cannot be used anymore because it has been replaced by a "
          + "new iterator returned from a call to iterator()");
    }
  }

  /** Closes the iterator to release the underlying native resources. */
  public void close() {
    // The flag is set between close and destroy. Later hasNext or next calls then throw
    // IllegalStateException instead of reaching the destroyed native iterator.
    mCoreIterator.close();

    // Set the flag so that calls to this implementation will not be allowed anymore.
    mIsInvalid = true;

    mCoreIterator.destroy();
  }

  @Override
  public boolean hasNext() {
    ensureValid();
    return mCoreIterator.hasNext();
  }

  @Override
  public Object next() {
    // Returns null when the core iterator yields no element. Only features, statistic records and
    // local feature edits are converted; any other element type throws
    // UnsupportedOperationException.
    ensureValid();
    Object next = null;
    CoreElement coreElement = mCoreIterator.next();
    if (coreElement != null) {
      CoreElementType elementType = coreElement.getObjectType();
      switch (elementType) {
      case FEATURE:
        next = FeatureConverter.toFeature(coreElement.getFeature());
        break;
      case STATISTICRECORD:
        next = StatisticRecord.createFromInternal(coreElement.getStatisticRecord());
        break;
      case LOCALFEATUREEDIT:
        next = LocalFeatureEdit.createFromInternal(coreElement.getLocalFeatureEdit());
        break;
      default:
        coreElement.destroy();
        throw new UnsupportedOperationException(elementType + " is not supported yet.");
      }
      coreElement.destroy();
    }
    return next;
  }

  @Override
  public void remove() {
    // Elements cannot be removed through this iterator.
    throw new UnsupportedOperationException("Not implemented");
  }
}
