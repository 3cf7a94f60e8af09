package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.util.f;

/**
 * A display filter applied within a scale range.
 */
public class ScaleRangeDisplayFilter extends DisplayFilter {

  /**
   * This is the same core object that is given to DisplayFilter, held with its narrower type so
   * the scale getters and setters can use it.
   */
  private final CoreScaleRangeDisplayFilter mCoreScaleRangeDisplayFilter;

  /**
   * This class has its own callback and cache, separate from DisplayFilter's. createFromInternal
   * here goes through this cache.
   */
  private static final j.a WRAPPER_CALLBACK =
      internal -> ScaleRangeDisplayFilter.wrapFilter((CoreScaleRangeDisplayFilter) internal);

  private static final j WRAPPER_CACHE = new j(WRAPPER_CALLBACK);

  /**
   * Private constructor.
   *
   * @param internal a CoreScaleRangeDisplayFilter
   * @param cacheInternal whether or not to cache the internal
   */
  private ScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter internal, boolean cacheInternal) {
    // Passing false keeps this object out of DisplayFilter's cache. When asked, it is registered
    // below in this class's cache instead.
    super(internal, false);
    mCoreScaleRangeDisplayFilter = internal;

    if (cacheInternal) {
      WRAPPER_CACHE.a(this, internal);
    }
  }

  /**
   * minScale and maxScale are passed through unchanged. Their order is not checked here.
   */
  private static CoreScaleRangeDisplayFilter createCoreFilter(String name, String whereClause, double minScale,
      double maxScale) {
    f.a(name, "name");
    f.a(whereClause, "whereClause");

    return new CoreScaleRangeDisplayFilter(name, whereClause, minScale, maxScale);
  }

  /**
   * Constructor, which takes a name for the filter, a where clause and a scale range.
   *
   * @param filterName name of the filter.
   * @param whereClause where clause of the filter.
   */
  public ScaleRangeDisplayFilter(String filterName, String whereClause, double minScale, double maxScale) {
    this(createCoreFilter(filterName, whereClause, minScale, maxScale), true);
  }

  private static ScaleRangeDisplayFilter wrapFilter(CoreScaleRangeDisplayFilter internal) {
    // Reached only through WRAPPER_CALLBACK, so the wrapper is not registered a second time.
    return new ScaleRangeDisplayFilter(internal, false);
  }

  /**
   * Creates a ScaleRangeDisplayFilter from an internal one.
   *
   * @param internal an internal ScaleRangeDisplayFilter
   */
  public static ScaleRangeDisplayFilter createFromInternal(CoreScaleRangeDisplayFilter internal) {
    if (internal == null) {
      return null;
    }
    return (ScaleRangeDisplayFilter) WRAPPER_CACHE.a(internal);
  }

  @Override
  public CoreScaleRangeDisplayFilter getInternal() {
    return mCoreScaleRangeDisplayFilter;
  }

  /**
   * Gets the maximum scale where the filter will be applied.
   *
   * @return the maximum scale where the filter will be applied.
   */
  public double getMaxScale() {
    return mCoreScaleRangeDisplayFilter.g();
  }

  /**
   * Gets the minimum scale where the filter will be applied.
   *
   * @return the minimum scale where the filter will be applied.
   */
  public double getMinScale() {
    return mCoreScaleRangeDisplayFilter.i();
  }

  /**
   * Sets the maximum scale.
   *
   * @param maxScale maximum scale where the filter will be applied.
   */
  public void setMaxScale(double maxScale) {
    // The value is passed as given. It is not checked against the minimum scale here.
    mCoreScaleRangeDisplayFilter.a(maxScale);
  }

  /**
   * Sets the minimum scale.
   *
   * @param minScale minimum scale where the filter will be applied.
   */
  public void setMinScale(double minScale) {
    // The value is passed as given. It is not checked against the maximum scale here.
    mCoreScaleRangeDisplayFilter.b(minScale);
  }
}
