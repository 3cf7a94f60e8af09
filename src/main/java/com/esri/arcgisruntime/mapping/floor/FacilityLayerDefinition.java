package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.util.MapWrapper;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Contains fields that specify how indoor facility features are structured.
 * <p>
 *  包含指定室内设施要素如何构建的字段。
 * 
 */
public final class FacilityLayerDefinition implements JsonSerializable {

  private final CoreFacilityLayerDefinition mCoreFacilityLayerDefinition;

  private FacilityLayerDefinition(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    mCoreFacilityLayerDefinition = coreFacilityLayerDefinition;
  }

  /**
   * Initializes a FacilityLayerDefinition.
   * <p>
   * 初始化FacilityLayerDefinition。
   * 
   * @param layerId
   *                layerId defines which layer contains the facility features.
   * @param facilityIdField
   *                        facilityIdField defines which field contains the facility id.
   * @param nameField
   *                  nameField defines which field contains the facility name.
   * @param siteIdField
   *                    siteIdField defines which field contains the site ID of its parent site.
   * 
   */
  public FacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    // Validation lives in a static helper because this(...) must be the constructor's first
    // statement.
    this(createCore(layerId, facilityIdField, nameField, siteIdField));
  }

  private static CoreFacilityLayerDefinition createCore(String layerId, String facilityIdField, String nameField,
      String siteIdField) {
    // layerId, facilityIdField and nameField are required. siteIdField may be null.
    Preconditions.requireNonNull(layerId, "layerId");
    Preconditions.requireNonNull(facilityIdField, "facilityIdField");
    Preconditions.requireNonNull(nameField, "nameField");

    return new CoreFacilityLayerDefinition(layerId, facilityIdField, nameField, siteIdField == null? null : siteIdField);
  }

  public static FacilityLayerDefinition createFromInternal(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    // A null core gives null. Each call builds a new wrapper.
    return coreFacilityLayerDefinition == null ? null : new FacilityLayerDefinition(coreFacilityLayerDefinition);
  }

  /**
   * Creates a FacilityLayerDefinition object from JSON.
   * <p>
   *  从JSON创建FacilityLayerDefinition对象。
   * 
   * @param json
   *             JSON string.
   * @return
   *         FacilityLayerDefinition
   * 
   */
  public static FacilityLayerDefinition fromJson(String json) {
    // json is checked with require, unlike the requireNonNull checks in createCore.
    Preconditions.require(json, "json");

    // If the core parse yields null, createFromInternal passes null back to the caller.
    return createFromInternal(CoreFacilityLayerDefinition.a(json));
  }

  /**
   * Gets the name of the field that contains the facility ID of the facility feature.
   * <p>
   *  获取包含设施特征的设施ID的字段的名称。
   * 
   */
  public String getFacilityIdField() {
    return mCoreFacilityLayerDefinition.b();
  }

  public CoreFacilityLayerDefinition getInternal() {
    return mCoreFacilityLayerDefinition;
  }

  /**
   * Gets the layer ID in the Map Service (sublayer of the Map Service).
   * <p>
   * 在Map Service中获取图层ID(Map Service的子图层)。
   * 
   */
  public String getLayerId() {
    return mCoreFacilityLayerDefinition.d();
  }

  /**
   * Gets the name of the field that contains the name of the facility feature.
   * <p>
   *  获取包含设施特征名称的字段的名称。
   * 
   */
  public String getNameField() {
    return mCoreFacilityLayerDefinition.e();
  }

  /**
   * Gets the name of the field that contains the site ID of the facility feature's parent site.
   * <p>
   *  获取包含设施附属站点的站点ID的字段的名称。
   * 
   */
  public String getSiteIdField() {
    return mCoreFacilityLayerDefinition.f();
  }

  private Map<String, Object> mUnknownJson;

  /**
   * {@inheritDoc}
   */
  @Override public Map<String, Object> getUnknownJson() {
    // Built once, on first read, as a read-only view; later calls return the same map instance.
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new MapWrapper(mCoreFacilityLayerDefinition.g()));
    }
    return mUnknownJson;
  }

  private Map<String, Object> mUnsupportedJson;

  /**
   * {@inheritDoc}
   */
  @Override public Map<String, Object> getUnsupportedJson() {
    // Built once, on first read, as a read-only view; later calls return the same map instance.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new MapWrapper(mCoreFacilityLayerDefinition.h()));
    }
    return mUnsupportedJson;
  }

  /**
   * Serializes a FacilityLayerDefinition object to JSON.
   * <p>
   *  将FacilityLayerDefinition对象序列化为JSON。
   * 
   * @return
   *         FacilityLayerDefinition in JSON format.
   * 
   */
  @Override
  public String toJson() {
    // Serialization is done entirely by the core object.
    return mCoreFacilityLayerDefinition.i();
  }
}
