// Stand-in for the ArcGIS Runtime SDK: the data of a multipart form (its fields and file parts).
package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class FormData {

  private final List mFields;
  private final List<String> mFileNames = new ArrayList<>();

  public FormData(List fields) {
    mFields = fields;
  }

  public void addFile(String name, String contentType, String fileName, byte[] content) {
    mFileNames.add(fileName);
  }

  public List getFields() {
    return mFields;
  }

  public List<String> getFileNames() {
    return mFileNames;
  }
}
