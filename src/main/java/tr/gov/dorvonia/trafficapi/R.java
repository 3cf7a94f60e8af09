package tr.gov.dorvonia.trafficapi;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int days = 2131886239;
        public static int daysAgo = 2131886240;
        public static int hours = 2131886323;
        public static int hoursAgo = 2131886324;
        public static int minutes = 2131886369;
        public static int minutesAgo = 2131886370;
        public static int months = 2131886374;
        public static int monthsAgo = 2131886375;
        public static int pleaseRestartTheApplication = 2131886449;
        public static int somethingWentWrong = 2131886486;
        public static int years = 2131886545;
        public static int yearsAgo = 2131886546;
        public static int yourNotificationHasReachedSystem = 2131886560;
    }
}
