package tr.gov.dorvonia.ibbceptrafik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tr.gov.dorvonia.ibbceptrafik";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 60546;
  public static final String VERSION_NAME = "5.5.1";
}
