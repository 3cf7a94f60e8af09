/*
 * Checks StringUtils helpers: URL normalisation and HTTP scheme detection, key masking, version
 * comparison, joining, repeating and Base64 encoding.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class StringUtilsTest {

  @Test
  public void urlsLoseTheirTrailingSlashButTokenUrlsKeepIt() {
    assertEquals("https://portal.example/arcgis", StringUtils.normalizeUrl("https://portal.example/arcgis/"));
    // A Token URL keeps its trailing slash, unlike the plain URL above.
    assertEquals("https://portal.example/Token/abc-1.2/", StringUtils.normalizeUrl("https://portal.example/Token/abc-1.2/"));
    // The scheme check ignores letter case.
    assertTrue(StringUtils.isHttpUrl("HTTPS://portal.example"));
    assertFalse(StringUtils.isHttpUrl("file:///data"));
  }

  @Test
  public void textHelpersMaskKeysCompareVersionsJoinAndEncode() {
    // The key is trimmed to nine characters, then all but the last five become a single "*". A
    // five-character key is returned unchanged.
    assertEquals("*efghi", StringUtils.maskKey(" abcdefghi "));
    assertEquals("abcde", StringUtils.maskKey("abcde"));
    // Parts compare as numbers, so 2 < 10. A missing part counts as zero, so "1" equals "1.0".
    assertTrue(StringUtils.compareVersions("10.2", "10.10") < 0);
    assertEquals(0, StringUtils.compareVersions("1.0", "1"));
    assertEquals("a, b, c", StringUtils.join(Arrays.asList("a", "b", "c"), ", "));
    // A null list joins to an empty string.
    assertEquals("", StringUtils.join(null, ", "));
    assertEquals("ababab", StringUtils.repeat("ab", 3));
    // The Base64 output has no "=" padding.
    assertEquals("YWI", StringUtils.toBase64("ab".getBytes(StandardCharsets.UTF_8)));
  }
}
