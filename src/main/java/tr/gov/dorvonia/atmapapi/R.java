package tr.gov.dorvonia.atmapapi;

public final class R {
    private R() {}

    public static final class drawable {
        public static int layer_camera = 2131231004;
        public static int layer_charge_station = 2131231005;
        public static int layer_havaist = 2131231006;
        public static int layer_isbike = 2131231007;
        public static int layer_ispark = 2131231008;
        public static int layer_pharmacy = 2131231009;
        public static int layer_traffic_signal = 2131231010;
        public static int map_dark = 2131231013;
        public static int map_default = 2131231014;
        public static int map_satellite = 2131231015;
        public static int select_layer_camera = 2131231058;
        public static int select_layer_charge_station = 2131231059;
        public static int select_layer_havaist = 2131231060;
        public static int select_layer_isbike = 2131231061;
        public static int select_layer_ispark = 2131231062;
        public static int select_layer_pharmacy = 2131231063;
        public static int select_layer_traffic_signal = 2131231064;
        public static int select_map_dark = 2131231065;
        public static int select_map_default = 2131231066;
        public static int select_map_satellite = 2131231067;
        public static int start_location_icon = 2131231069;
        public static int stop_location_icon = 2131231070;

        private drawable() {}
    }
    public static final class string {
        public static int cameras = 2131886194;
        public static int chargeStation = 2131886202;
        public static int darkMap = 2131886234;
        public static int defaultMap = 2131886241;
        public static int havaIst = 2131886293;
        public static int isbike = 2131886333;
        public static int ispark = 2131886335;
        public static int licenceID = 2131886344;
        public static int pharmacy = 2131886437;
        public static int satellite2020Map = 2131886464;
        public static int somethingWentWrong = 2131886486;
        public static int trafficJamURL = 2131886512;
        public static int trafficJamURL2 = 2131886513;
        public static int trafficSignalization = 2131886517;
        public static int userCredentialName = 2131886532;
        public static int userCredentialPassword = 2131886533;

        private string() {}
    }
}
