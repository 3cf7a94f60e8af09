// Stand-in for the ArcGIS Runtime SDK: a multipart form being built (its fields; the stand-in sends no file parts, so it keeps none).
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.util.List;

public class MultipartFormBuilder {

  private final List<BasicNameValuePair> mFields;

  public MultipartFormBuilder(List<BasicNameValuePair> fields) {
    mFields = fields;
  }

  public void addFile(String name, String contentType, String fileName, byte[] content) {
  }

  public List<BasicNameValuePair> getFields() {
    return mFields;
  }
}
