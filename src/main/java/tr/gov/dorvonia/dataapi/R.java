package tr.gov.dorvonia.dataapi;

public final class R {
    private R() {}
}
