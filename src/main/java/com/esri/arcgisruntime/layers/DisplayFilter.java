package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.util.f;

/**
 * A display filter with a name and a where clause.
 */
public class DisplayFilter {

  /**
   * The name and where clause live on this core filter and are read from it on every call, not
   * stored here.
   */
  private final CoreDisplayFilter mCoreDisplayFilter;

  /**
   * The callback for WRAPPER_CACHE. It wraps with cacheInternal false, so the constructor does not
   * register the wrapper again.
   */
  private static final j.a WRAPPER_CALLBACK =
      internal -> DisplayFilter.wrapFilter((CoreDisplayFilter) internal);

  private static final j WRAPPER_CACHE = new j(WRAPPER_CALLBACK);

  /**
   * Protected constructor.
   *
   * @param internal a CoreDisplayFilter
   * @param cacheInternal whether or not to cache the internal
   */
  protected DisplayFilter(CoreDisplayFilter internal, boolean cacheInternal) {
    // Subclasses can pass false and use their own cache, as ScaleRangeDisplayFilter does.
    mCoreDisplayFilter = internal;

    if (cacheInternal) {
      WRAPPER_CACHE.a(this, internal);
    }
  }

  /**
   * This is a static helper so work on the arguments can happen inside the this(...) call, before
   * any constructor statement.
   */
  private static CoreDisplayFilter createCoreFilter(String name, String whereClause) {
    f.a(name, "name");
    f.a(whereClause, "whereClause");

    return new CoreDisplayFilter(name, whereClause);
  }

  /**
   * Constructor, which takes a name for the filter and a where clause.
   *
   * @param filterName name of the filter.
   * @param whereClause where clause of the filter.
   */
  public DisplayFilter(String filterName, String whereClause) {
    this(createCoreFilter(filterName, whereClause), true);
  }

  private static DisplayFilter wrapFilter(CoreDisplayFilter internal) {
    return new DisplayFilter(internal, false);
  }

  /**
   * Creates a DisplayFilter from an internal one.
   *
   * @param internal an internal DisplayFilter
   */
  public static DisplayFilter createFromInternal(CoreDisplayFilter internal) {
    if (internal == null) {
      return null;
    }
    // A null core filter gives null. Otherwise the lookup goes through this class's WRAPPER_CACHE
    // only.
    return (DisplayFilter) WRAPPER_CACHE.a(internal);
  }

  /**
   * Gets the filter Id.
   */
  public String getFilterId() {
    return mCoreDisplayFilter.b();
  }

  /**
   * @exclude
   * @return The internal object
   */
  public CoreDisplayFilter getInternal() {
    return mCoreDisplayFilter;
  }

  /**
   * Gets the name of the filter.
   *
   * @return the name of the filter.
   */
  public String getName() {
    return mCoreDisplayFilter.d();
  }

  /**
   * Gets the where clause/definition expression of the filter.
   *
   * @return the where clause of the filter.
   */
  public String getWhereClause() {
    return mCoreDisplayFilter.f();
  }

  /**
   * Sets the filter name.
   *
   * @param name the new name to use
   */
  public void setName(String name) {
    f.b(name, "name");

    mCoreDisplayFilter.a(name);
  }

  /**
   * Set the filter's whereClause.
   *
   * @param whereClause the new where clause to use
   */
  public void setWhereClause(String whereClause) {
    f.a(whereClause, "whereClause");

    mCoreDisplayFilter.b(whereClause);
  }
}
