// Stand-in for the ArcGIS Runtime SDK: the base of the credentials used to access secured resources; JSON keeps the concrete type.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class Credential {

  private static final String JSON_TYPE = "type";
  private static final String JSON_VALUE = "value";

  protected String mUsername;

  /** Called when a field of the credential changed; the stand-in keeps no listeners. */
  protected void notifyCredentialChanged() {
  }

  public Credential copy() {
    return fromJson(toJson());
  }

  public String toJson() {
    JsonObject json = new JsonObject();
    json.addProperty(JSON_TYPE, getClass().getName());
    json.addProperty(JSON_VALUE, JsonUtils.toJson(this));
    return json.toString();
  }

  public static Credential fromJson(String json) {
    JsonObject object = JsonParser.parseString(json).getAsJsonObject();
    try {
      Class<? extends Credential> type =
          Class.forName(object.get(JSON_TYPE).getAsString()).asSubclass(Credential.class);
      return JsonUtils.fromJson(object.get(JSON_VALUE).getAsString(), type);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unknown credential type in " + json, e);
    }
  }
}
