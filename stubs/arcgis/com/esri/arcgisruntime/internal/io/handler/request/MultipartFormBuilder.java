// Stand-in for the ArcGIS Runtime SDK: builds a multipart form (fields and files).
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.util.*;

public class MultipartFormBuilder {
  public MultipartFormBuilder(List<BasicNameValuePair> p0) {}
  public void addFile(String p0, String p1, String p2, byte[] p3) {}
}
