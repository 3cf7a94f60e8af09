// Stand-in for the ArcGIS Runtime SDK: the core facility layer definition, holding its layer id and field names, read from and written to JSON (other JSON members kept as unknown).
package com.esri.arcgisruntime.internal.jni;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class CoreFacilityLayerDefinition {

  private static final String LAYER_ID = "layerId";
  private static final String FACILITY_ID_FIELD = "facilityIdField";
  private static final String NAME_FIELD = "nameField";
  private static final String SITE_ID_FIELD = "siteIdField";

  private final String mLayerId;
  private final String mFacilityIdField;
  private final String mNameField;
  private final String mSiteIdField;
  private final CoreDictionary mUnknownJson = new CoreDictionary();
  private final CoreDictionary mUnsupportedJson = new CoreDictionary();

  public CoreFacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    mLayerId = layerId;
    mFacilityIdField = facilityIdField;
    mNameField = nameField;
    mSiteIdField = siteIdField;
  }

  /** Reads a definition from JSON; null when the JSON is not an object. */
  public static CoreFacilityLayerDefinition a(String json) {
    // Parsing runs through Gson here rather than the runtime's native core, so malformed text
    // throws Gson's JsonSyntaxException.
    JsonElement element = JsonParser.parseString(json);
    if (!element.isJsonObject()) {
      return null;
    }
    JsonObject object = element.getAsJsonObject();
    CoreFacilityLayerDefinition definition = new CoreFacilityLayerDefinition(text(object, LAYER_ID),
        text(object, FACILITY_ID_FIELD), text(object, NAME_FIELD), text(object, SITE_ID_FIELD));
    Gson gson = new Gson();
    for (Map.Entry<String, JsonElement> member : object.entrySet()) {
      if (!member.getKey().equals(LAYER_ID) && !member.getKey().equals(FACILITY_ID_FIELD)
          && !member.getKey().equals(NAME_FIELD) && !member.getKey().equals(SITE_ID_FIELD)) {
        // Gson reads JSON numbers as Double, so an unknown member written as 3 comes back from i()
        // as 3.0.
        definition.mUnknownJson.getEntries().put(member.getKey(), gson.fromJson(member.getValue(), Object.class));
      }
    }
    return definition;
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  public String b() {
    return mFacilityIdField;
  }

  public String d() {
    return mLayerId;
  }

  public String e() {
    return mNameField;
  }

  public String f() {
    return mSiteIdField;
  }

  public CoreDictionary g() {
    return mUnknownJson;
  }

  public CoreDictionary h() {
    return mUnsupportedJson;
  }

  /** The definition as JSON, with the unknown members it was read with. */
  public String i() {
    Gson gson = new Gson();
    JsonObject object = new JsonObject();
    object.addProperty(LAYER_ID, mLayerId);
    object.addProperty(FACILITY_ID_FIELD, mFacilityIdField);
    object.addProperty(NAME_FIELD, mNameField);
    if (mSiteIdField != null) {
      object.addProperty(SITE_ID_FIELD, mSiteIdField);
    }
    for (Map.Entry<Object, Object> member : mUnknownJson.getEntries().entrySet()) {
      object.add((String) member.getKey(), gson.toJsonTree(member.getValue()));
    }
    return object.toString();
  }
}
