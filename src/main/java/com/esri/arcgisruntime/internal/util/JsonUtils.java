package com.esri.arcgisruntime.internal.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.lang.reflect.Field;

/** Wrapper for the GSON library. */
public abstract class JsonUtils {

  /** GSON object for serializing and deserializing. Thread safe. */
  private static Gson sGson = new GsonBuilder().setFieldNamingStrategy(new PrefixStrippingNamingStrategy()).create();

  /**
   * Uses the Gson singleton to deserialize a JSON object into an object of the specified type.
   *
   * @param json the JSON object as a String
   * @param type the type to create and deserialize into
   * @return the deserialized object
   */
  public static <T> T fromJson(String json, Class<T> type) {
    // The single Gson instance is shared across threads; Gson instances are thread safe.
    return sGson.fromJson(json, type);
  }

  /**
   * Uses the Gson singleton to serialize an object into a JSON object.
   *
   * @param object the object to serialize into JSON
   * @return a String containing the JSON
   */
  public static String toJson(Object object) {
    return sGson.toJson(object);
  }

  /**
   * Creates a new {@link JsonWriter} backed by the {@link java.io.StringWriter}.
   *
   * @param stringWriter a {@link java.io.StringWriter} to back the JsonWriter
   * @return a new JsonWriter backed by the specified Writer
   */
  public static JsonWriter newJsonWriter(StringWriter stringWriter) {
    return new JsonWriter(stringWriter);
  }

  /** Field naming strategy that removes any leading "m" prefix from field names. */
  public static class PrefixStrippingNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
      String name = field.getName();
      // Splitting before each uppercase letter isolates the lowercase start of the name, so only a
      // lone "m" followed by an uppercase letter counts as the prefix. For example, "mName"
      // becomes "name" and "mURL" becomes "uRL", while "mapType" and "m" stay unchanged.
      String[] nameSegments = name.split("(?=\\p{Upper})");
      return "m".equals(nameSegments[0]) && name.length() > 1
          ? Character.toLowerCase(name.charAt(1)) + name.substring(2, name.length())
          : name;
    }
  }
}
