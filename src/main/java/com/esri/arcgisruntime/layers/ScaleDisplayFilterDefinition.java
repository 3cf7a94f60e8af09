/*
 * Wraps a native scale display-filter definition made of scale-range filters. The public
 * constructor checks and converts the filters to native form before the private constructor stores
 * that object and passes it to the superclass; the filter list is then built lazily from the
 * native object.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * The definition of a scale display filter, made of scale range display filters.
 */
public class ScaleDisplayFilterDefinition extends DisplayFilterDefinition {

  private final CoreScaleDisplayFilterDefinition mCoreScaleDisplayFilterDefinition;
  private List<ScaleRangeDisplayFilter> mFilters;

  private static CoreScaleDisplayFilterDefinition createCoreDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    // A null iterable is rejected here, before any native object is created.
    f.b(filters, "filters");
    return new CoreScaleDisplayFilterDefinition(i.a(filters, ScaleRangeDisplayFilter.class));
  }

  private ScaleDisplayFilterDefinition(CoreScaleDisplayFilterDefinition internal) {
    super(internal);
    mCoreScaleDisplayFilterDefinition = internal;
  }

  /**
   * Creates a ScaleDisplayFilterDefinition from an internal one.
   *
   * @param internal an internal ScaleDisplayFilterDefinition
   */
  public static ScaleDisplayFilterDefinition createFromInternal(CoreScaleDisplayFilterDefinition internal) {
    if (internal == null) {
      return null;
    }
    // No cache is consulted, so each call returns a new wrapper even for the same internal object.
    return new ScaleDisplayFilterDefinition(internal);
  }

  public ScaleDisplayFilterDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    this(createCoreDefinition(filters));
  }

  public List<ScaleRangeDisplayFilter> getFilters() {
    // The list is built on the first call and cached in the field, so later calls return that same
    // list object.
    if (mFilters == null) {
      mFilters = new v(mCoreScaleDisplayFilterDefinition.d());
    }
    return mFilters;
  }

  @Override
  public CoreScaleDisplayFilterDefinition getInternal() {
    return mCoreScaleDisplayFilterDefinition;
  }
}
