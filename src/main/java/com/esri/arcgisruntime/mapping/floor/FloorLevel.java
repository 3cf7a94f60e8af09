package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.util.Wrappers;

/**
 * A level feature represents the polygon feature for a floor of a facility.
 * <p>
 *  级别功能表示设施楼层的多边形特征。
 * 
 */
public final class FloorLevel {

  private final CoreFloorLevel mCoreFloorLevel;

  /**
   * Only the cache callback below constructs instances, and it always passes addToCache false.
   */
  private FloorLevel(CoreFloorLevel coreFloorLevel, boolean addToCache) {
    mCoreFloorLevel = coreFloorLevel;
    if (addToCache) {
      WRAPPER_CACHE.register(this, coreFloorLevel);
    }
  }

  private static FloorLevel createUncached(CoreFloorLevel coreFloorLevel) {
    return new FloorLevel(coreFloorLevel, false);
  }

  /**
   * Used by the wrapper cache to build a wrapper without registering it itself.
   */
  private static final WrapperCache.Callback WRAPPER_CALLBACK = coreObject -> createUncached((CoreFloorLevel) coreObject);
  private static final WrapperCache WRAPPER_CACHE = new WrapperCache(WRAPPER_CALLBACK);

  public static FloorLevel createFromInternal(CoreFloorLevel coreFloorLevel) {
    // A null core gives null; otherwise the wrapper comes from the shared cache.
    return coreFloorLevel == null ? null : (FloorLevel) WRAPPER_CACHE.get(coreFloorLevel);
  }

  /**
   * Gets the parent facility for this level.
   * <p>
   *  获取此级别的父设施。
   * 
   */
  public FloorFacility getFacility() {
    if (mFacility == null) {
      // Facility and level point to each other. Each side caches lazily, so neither is resolved
      // until it is asked for. A null result is fetched again next time.
      mFacility = FloorFacility.createFromInternal(mCoreFloorLevel.b());
    }
    return mFacility;
  }

  private FloorFacility mFacility;

  /**
   * Gets the geometry for this level.
   * <p>
   *  获取此级别的几何。
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // Wrapped on first read. If the core returns null, the core is asked again on the next call.
      mGeometry = Wrappers.wrap(mCoreFloorLevel.c());
    }
    return mGeometry;
  }

  private Geometry mGeometry;

  public CoreFloorLevel getInternal() {
    return mCoreFloorLevel;
  }

  /**
   * Gets the LevelID for this level. If level belongs to a facility, it is required to populate FloorLevel with unique
   * identifier (in the scope of the facility). This is populated from the field specified by LevelIdField. An example
   * value could be "BaseLevel" or "Level2".
   * <p>
   *  获取此水平的LevelID。如果级别属于设施，则需要使用唯一标识符(在设施的范围内)填充FloorLevel。这是从LevelIdField指定的字段填充。示例值可以是"BaseLevel"或"Level2"。
   * 
   */
  public String getLevelId() {
    return mCoreFloorLevel.f();
  }

  /**
   * Gets the level number of this floor level. A level number must be a unique integer within the given facility (if
   * this level belongs to a facility). This level number is used for determining the vertical order of the levels within
   * a facility. The {@link #getVerticalOrder()} value is calculated based on the level number to make sure that the
   * first floor of the building has a vertical order of 0. For example, if a facility has levels with level numbers
   * like, {-2,-1,1,2} then the vertical order of {-2,-1,1,2} will be {0,1,2,3}. This allows the client to display the
   * levels in appropriate order. An example value could be 0 or 1 or 2.
   * <p>
   *  获取此楼层级别的级别号。级别号必须是给定设施中的唯一整数(如果此级别属于设施)。该级别号用于确定设施内的级别的垂直顺序。 {@link #getVerticalOrder（）}值是基于级别号计算的，以确保建筑物的第一楼具有0的垂直顺序。
   * 例如，如果设施具有如{-2,-1,1,2}的级别数，则{-2,-1,1,2}的垂直顺序将为{0,1,2,3}。这允许客户端以适当的顺序显示级别。示例值可以是0或1或2。
   * 
   */
  public int getLevelNumber() {
    // Read directly from the core each time; nothing is cached here.
    return mCoreFloorLevel.g();
  }

  /**
   * Gets a user-friendly LongName for the level. This is populated from the field specified by LongNameField. An
   * example value could be "The First Floor".
   * <p>
   *  获取级别的用户友好的LongName。这是从LongNameField指定的字段填充。示例值可能是"第一层"。
   * 
   */
  public String getLongName() {
    return mCoreFloorLevel.i();
  }

  /**
   * Gets a user-friendly ShortName for the level. An example value could be "1st".
   */
  public String getShortName() {
    return mCoreFloorLevel.j();
  }

  /**
   * Gets the verticalOrder for this level. If level belongs to a facility, this value is an integer that represents a
   * viewable vertical ordering of the levels in the facility. See {@link #getLevelNumber()} for more information. An
   * example value could be 0 or 1 or 2.
   * <p>
   *  获取此级别的verticalOrder。如果级别属于设施，则该值是表示设施中的级别的可视垂直顺序的整数。有关详细信息，请参阅{@link #getLevelNumber（）}。示例值可以是0或1或2。
   */
  public int getVerticalOrder() {
    // Read from the core, which derives it from the level numbers, so it is never set here.
    return mCoreFloorLevel.k();
  }

  /**
   * Gets whether this level is visible.
   * <p>
   *  获取此级别是否可见。
   * 
   */
  public boolean isVisible() {
    // Visibility is not cached, so this reflects any setVisible at once.
    return mCoreFloorLevel.e();
  }

  /**
   * Sets whether this level is visible.
   * <p>
   * 设置此级别是否可见。
   */
  public void setVisible(boolean visible) {
    // Written straight to the core; isVisible reads it back from there.
    mCoreFloorLevel.a(visible);
  }
}
