// Stand-in for the ArcGIS Runtime SDK: a multipart form being built (its fields and file parts).
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class MultipartFormBuilder {

  private final List<BasicNameValuePair> mFields;
  private final List<String> mFileNames = new ArrayList<>();

  public MultipartFormBuilder(List<BasicNameValuePair> fields) {
    mFields = fields;
  }

  public void addFile(String name, String contentType, String fileName, byte[] content) {
    mFileNames.add(fileName);
  }

  public List<BasicNameValuePair> getFields() {
    return mFields;
  }

  public List<String> getFileNames() {
    return mFileNames;
  }
}
