/*
 * Provides stateless string helpers for emptiness checks, URL cleanup, key masking, joining,
 * repetition and dotted version comparison. Most of them stand alone. normalizeUrl chains the
 * private token-URL test with removeTrailingSlash. toBase64 passes the bytes to a codec call, then
 * trims '=' characters from both ends with stripPrefix and stripSuffix.
 */
package com.esri.arcgisruntime.internal.util;

import java.util.List;
import java.util.regex.Pattern;

public abstract class StringUtils
{

  public static boolean isNotEmpty(String str)
  {
    return !StringUtils.isEmpty(str);
  }

  public static boolean isEmpty(String str)
  {
    // Only null and zero-length strings count as empty; a string of spaces does not.
    if (str == null)
    {
      return true;
    }
    else
    {
      return str.isEmpty();
    }
  }
  
  public static boolean isHttpUrl(String uri)
  {
    ArgumentChecker.checkNotNull(uri, "uri");
    
    return uri.toLowerCase().startsWith("http");
  }
  
  private static boolean isTokenUrl(String str)
  {
    return 
        Pattern.compile("/(?i)token(?-i)/[a-zA-Z0-9-_.+]+/$")
            .matcher(str).find();
  }
  
  public static String removeTrailingSlash(String str)
  {
    ArgumentChecker.checkNotNull(str, "str");
    
    // At most one slash is removed, so "a//" becomes "a/".
    return str.endsWith("/") ? str.substring(0, str.length() - 1) 
        : str;
  }
  
  public static String normalizeUrl(String str)
  {
    ArgumentChecker.checkNotNull(str, "str");
    
    // If "token/<key>" is in the url, do not remove the trailing slash.
    return isTokenUrl(str) ? str : StringUtils.removeTrailingSlash(str);
  }

  public static String maskKey(String key)
  {
    StringBuilder sb = new StringBuilder();
    // A key of five or fewer characters after trimming is returned whole. A longer key keeps only
    // its last five characters behind one star, so " abcdefgh " becomes "*defgh".
    if (key == null || key.trim().length() <= 5)
    {
      sb.append(key != null ? key.trim() : "null");
      return sb.toString();
    }
    
    String trimmedKey = key.trim();
    sb.append("*").append(trimmedKey.substring(trimmedKey.length() - 5, trimmedKey.length()));
    
    return sb.toString();
  }

  public static String join(List<String> strings, String delimiter)
  {
    ArgumentChecker.checkNotNull(delimiter, "delimiter");
    
    if (strings == null || strings.size() == 0)
    {
      return "";
    }
    else if (strings.size() == 1)
    {
      return strings.get(0);
    }
    else
    {
      StringBuilder sb = new StringBuilder();
      sb.append(strings.get(0));
      
      for (int i = 1; i < strings.size(); i++)
      {
        sb.append(delimiter).append(strings.get(i));
      }
      return sb.toString();
    }
  }
  
  public static String stripSuffix(String str, String suffix)
  {
    // One character is dropped on each pass for as long as str still ends with suffix, so "x=="
    // with "=" becomes "x".
    while (str.endsWith(suffix))
    {
      str = str.substring(0, str.length() - 1);
    }
    
    return str;
  }
  
  public static String stripPrefix(String str, String prefix) 
  {
    while (str.startsWith(prefix)) 
    {
      str = str.substring(1);
    }
    
    return str;
  }

  public static int compareVersions(String version1, String version2)
  {
    ArgumentChecker.checkNotEmpty(version1, "version1");
    ArgumentChecker.checkNotEmpty(version2, "version2");
    
    String[] parts1 = version1.split("\\.");
    String[] parts2 = version2.split("\\.");
    
    int maxLength = Math.max(parts1.length, parts2.length);
    
    for (int i = 0; i < maxLength; ++i)
    {
      // A missing part counts as 0, so "1.0" equals "1". Parts compare as numbers, so "1.10" is
      // greater than "1.9". A part that is not a number makes parseInt throw
      // NumberFormatException.
      Integer v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
      Integer v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
      
      int c = v1.compareTo(v2);
      if (c != 0)
      {
        return c;
      }
    }
    
    return 0;
  }
  
  public static String repeat(String str, int count) 
  {
    ArgumentChecker.checkNotNull(str, "str");
     
    // A zero or negative count yields an empty result; repeat("ab", 3) yields "ababab".
    if (count > 0) 
    {
      StringBuilder result = new StringBuilder(str.length() * count);
      for (int i = 0; i < count; ++i) 
      {
        result.append(str);
      }
      
      return result.toString();
    }
    
    return "";
  }
  
  public static String toBase64(byte[] bytes)
  {
    // Generate base64 string, remove leading and trailing '=' characters.
    String base64string = com.esri.arcgisruntime.internal.apachehttp.codec.a.e(bytes);
    base64string = stripPrefix(base64string, "=");
    base64string = stripSuffix(base64string, "=");
    
    return base64string;
  }
}
