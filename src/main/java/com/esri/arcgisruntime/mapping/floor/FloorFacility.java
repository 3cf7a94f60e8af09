package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.Wrappers;

import java.util.List;

/**
 * A facility feature represents the polygon feature for the outside boundary of a facility. Each facility has a name, a
 * collection of floor levels, its parent site, and a polygon geometry.
 * <p>
 *  设施功能表示设施外部边界的多边形特征。每个设施都有一个名称,楼层的集合,其父站点和多边形几何。
 * 
 */
public final class FloorFacility {

    private final CoreFloorFacility mCoreFloorFacility;

    /**
     * Only the cache callback below constructs instances, and it always passes addToCache false.
     */
    private FloorFacility(CoreFloorFacility coreFloorFacility, boolean addToCache) {
        mCoreFloorFacility = coreFloorFacility;
        if (addToCache) {
            WRAPPER_CACHE.register(this, coreFloorFacility);
        }
    }

    private static FloorFacility createUncached(CoreFloorFacility coreFloorFacility) {
        return new FloorFacility(coreFloorFacility, false);
    }

    /**
     * Used by the wrapper cache to build a wrapper without registering it itself.
     */
    private static final WrapperCache.Callback WRAPPER_CALLBACK = coreObject -> createUncached((CoreFloorFacility) coreObject);
    private static final WrapperCache WRAPPER_CACHE = new WrapperCache(WRAPPER_CALLBACK);

    public static FloorFacility createFromInternal(CoreFloorFacility coreFloorFacility) {
        // A null core gives null; otherwise the wrapper comes from the shared cache.
        return coreFloorFacility == null ? null : (FloorFacility) WRAPPER_CACHE.get(coreFloorFacility);
    }

    /**
     * Gets the facility ID of the facility feature. This is a unique string that identifies the facility feature. It is
     * populated from the field specified by FacilityIdField.
     * <p>
     *  获取设施功能的设施ID。这是一个唯一的字符串，用于标识设施功能。它填充由FacilityIdField指定的字段。
     * 
     */
    public String getFacilityId() {
        return mCoreFloorFacility.b();
    }

    private Geometry mGeometry;

    /**
     * Gets the geometry of the facility.
     * <p>
     * 获取设施的几何图形。
     * 
     */
    public Geometry getGeometry() {
        if (mGeometry == null) {
            // Wrapped on first read. If the core returns null, the core is asked again on the next
            // call.
            mGeometry = Wrappers.wrap(mCoreFloorFacility.c());
        }
        return mGeometry;
    }

    public CoreFloorFacility getInternal() {
        return mCoreFloorFacility;
    }

    /**
     * Gets the collection of floor levels in the facility.
     * <p>
     * 获取设施中的楼层集合。
     * 
     */
    public List<FloorLevel> getLevels() {
        // No cache: each call wraps the core's level array anew.
        return CoreArrayList.wrap(mCoreFloorFacility.e());
    }

    /**
     * Gets the name of the facility. This is populated from the field specified by NameField.
     * <p>
     * 获取设施的名称。这是从NameField指定的字段填充。
     * 
     */
    public String getName() {
        return mCoreFloorFacility.f();
    }

    private FloorSite mSite;

    /**
     * Gets the site associated with the facility.
     * <p>
     *  获取与设施相关联的站点。
     * 
     */
    public FloorSite getSite() {
        if (mSite == null) {
            // Cached on first non-null result; a null site is fetched again on the next call.
            mSite = FloorSite.createFromInternal(mCoreFloorFacility.g());
        }
        return mSite;
    }
}
