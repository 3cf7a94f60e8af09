/*
 * Checks that JsonUtils strips an "m" prefix followed by a capital from field names when writing,
 * and maps the names back when reading.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonUtilsTest {

  static class Item {
    String mName;
    String mURL;
    int mapType;
  }

  @Test
  public void fieldPrefixIsStrippedBothWays() {
    Item item = new Item();
    item.mName = "Bridges";
    item.mURL = "https://portal.example/item";
    item.mapType = 2;

    String json = JsonUtils.toJson(item);
    Item back = JsonUtils.fromJson(json, Item.class);

    // mName becomes name and mURL becomes uRL, since only the next letter is lowered. mapType
    // stays as it is because its "m" is followed by a lowercase letter.
    assertEquals("{\"name\":\"Bridges\",\"uRL\":\"https://portal.example/item\",\"mapType\":2}", json);
    assertEquals("Bridges", back.mName);
    assertEquals(2, back.mapType);
  }
}
