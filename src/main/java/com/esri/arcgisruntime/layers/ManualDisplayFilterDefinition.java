/*
 * Wraps a native manual display-filter definition. The public constructor checks the available
 * filters and converts them and the optional active filter to native form, then passes the native
 * object to the private constructor, which also hands it to the superclass. Getters and the setter
 * read and write that native object; the available-filter list is built lazily.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.j;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * The definition of a manual display filter, made of a set of available filters and an optional active filter.
 */
public final class ManualDisplayFilterDefinition extends DisplayFilterDefinition {

  private final CoreManualDisplayFilterDefinition mCoreManualDisplayFilterDefinition;
  private List<DisplayFilter> mAvailableFilters;

  private static CoreManualDisplayFilterDefinition createCoreDefinition(DisplayFilter activeFilter,
      Iterable<DisplayFilter> availableFilters) {

    // Only the available filters must be non-null; a null active filter is allowed and is passed
    // to the native constructor as null.
    f.b(availableFilters, "availableFilters");

    return new CoreManualDisplayFilterDefinition((activeFilter == null ? null : activeFilter.getInternal()),
        i.a(availableFilters, DisplayFilter.class));
  }

  private ManualDisplayFilterDefinition(CoreManualDisplayFilterDefinition internal) {
    super(internal);
    mCoreManualDisplayFilterDefinition = internal;
  }

  /**
   * Creates a ManualDisplayFilterDefinition from an internal one.
   *
   * @param internal an internal ManualDisplayFilterDefinition
   */
  public static ManualDisplayFilterDefinition createFromInternal(CoreManualDisplayFilterDefinition internal) {
    if (internal == null) {
      return null;
    }
    // No cache is consulted, so each call builds a new wrapper, and two calls with the same
    // internal object return distinct instances.
    return new ManualDisplayFilterDefinition(internal);
  }

  public ManualDisplayFilterDefinition(DisplayFilter activeFilter,
      Iterable<DisplayFilter> availableFilters) {
    this(createCoreDefinition(activeFilter, availableFilters));
  }

  public DisplayFilter getActiveFilter() {
    return j.a(mCoreManualDisplayFilterDefinition.d());
  }

  @Override
  public CoreManualDisplayFilterDefinition getInternal() {
    return mCoreManualDisplayFilterDefinition;
  }

  public List<DisplayFilter> getAvailableFilters() {
    // The list is built on the first call and reused afterwards, so every later call returns the
    // same list object.
    if (mAvailableFilters == null) {
      mAvailableFilters = new v(mCoreManualDisplayFilterDefinition.e());
    }
    return mAvailableFilters;
  }

  public void setActiveFilter(DisplayFilter filter) {
    // A null filter is passed through as a null native reference instead of being dereferenced.
    mCoreManualDisplayFilterDefinition.a(filter == null?null:filter.getInternal());
  }
}
