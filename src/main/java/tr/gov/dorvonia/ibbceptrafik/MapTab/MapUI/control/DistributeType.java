package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control;

/**
 * Enumeration for the mobile services the app can use.
 */
public enum DistributeType {
    /**
     * The only constant, so LocationFactory only ever receives this or null.
     */
    GOOGLE_SERVICES
}
