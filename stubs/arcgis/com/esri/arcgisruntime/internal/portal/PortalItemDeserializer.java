// Stand-in for the ArcGIS Runtime SDK: the Gson deserializer of the portal items in portal replies (id, owner, folder, title, tags...).
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

public class PortalItemDeserializer implements JsonDeserializer<PortalItem> {

  private final Portal mPortal;

  public PortalItemDeserializer(Portal portal) {
    mPortal = portal;
  }

  @Override
  public PortalItem deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    JsonObject object = json.getAsJsonObject();
    PortalItem item = new PortalItem(mPortal, text(object, "id"), text(object, "owner"), text(object, "ownerFolder"));
    item.setTitle(text(object, "title"));
    item.setSnippet(text(object, "snippet"));
    item.setDescription(text(object, "description"));
    item.setAccessInformation(text(object, "accessInformation"));
    item.setTermsOfUse(text(object, "licenseInfo"));
    addTexts(object, "tags", item.getTags());
    addTexts(object, "typeKeywords", item.getTypeKeywords());
    return item;
  }

  private static String text(JsonObject object, String name) {
    JsonElement element = object.get(name);
    return element == null || element.isJsonNull() ? null : element.getAsString();
  }

  private static void addTexts(JsonObject object, String name, List<String> target) {
    if (object.has(name) && object.get(name).isJsonArray()) {
      for (JsonElement element : object.getAsJsonArray(name)) {
        target.add(element.getAsString());
      }
    }
  }
}
