// Stand-in for the ArcGIS Runtime SDK: the core display filter, holding its name and where clause.
package com.esri.arcgisruntime.internal.jni;

public class CoreDisplayFilter {

  private final String mId = java.util.UUID.randomUUID().toString();
  private String mName;
  private String mWhereClause;

  public CoreDisplayFilter(String name, String whereClause) {
    mName = name;
    mWhereClause = whereClause;
  }

  public String b() {
    return mId;
  }

  public String d() {
    return mName;
  }

  public String f() {
    return mWhereClause;
  }

  public void a(String name) {
    mName = name;
  }

  public void b(String whereClause) {
    mWhereClause = whereClause;
  }
}
