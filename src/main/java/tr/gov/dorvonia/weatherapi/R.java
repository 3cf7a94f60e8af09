package tr.gov.dorvonia.weatherapi;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int error = 2131886257;
        public static int somethingWentWrong = 2131886486;
    }
}
