package flight.tracker.flightradar.free.liveflighttracker;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    public static int zoom_in = 0x7f01002c;

    public static int zoom_out = 0x7f01002d;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int blacktextcolor = 0x7f050022;

    public static int color1 = 0x7f050035;

    public static int color2 = 0x7f050036;

    public static int color3 = 0x7f050037;

    public static int colorDayNightBg = 0x7f050038;

    public static int colorDayNightText = 0x7f050039;

    public static int darktextcolor = 0x7f050045;

    public static int exit_color = 0x7f050072;

    public static int greytextcolor = 0x7f050081;

    public static int lighttextcolor = 0x7f050084;

    public static int native_ad_txt_border_color = 0x7f050313;

    public static int native_bg_color = 0x7f050314;

    public static int native_border_color = 0x7f050315;

    public static int native_install_btn_color = 0x7f050316;

    public static int native_install_btn_press_color = 0x7f050317;

    public static int native_off_white_color = 0x7f050318;

    public static int native_rating_empty_color = 0x7f050319;

    public static int native_rating_fill_color = 0x7f05031a;

    public static int native_text_color_summery = 0x7f05031b;

    public static int native_text_color_title = 0x7f05031c;

    public static int notification_action_color_filter = 0x7f05031d;

    public static int notification_icon_bg_color = 0x7f05031e;

    public static int notification_material_background_media_default_color = 0x7f05031f;

    public static int pp_color = 0x7f050320;

    public static int primary_dark_material_dark = 0x7f050321;

    public static int primary_dark_material_light = 0x7f050322;

    public static int primary_material_dark = 0x7f050323;

    public static int primary_material_light = 0x7f050324;

    public static int primary_text_default_material_dark = 0x7f050325;

    public static int primary_text_default_material_light = 0x7f050326;

    public static int primary_text_disabled_material_dark = 0x7f050327;

    public static int primary_text_disabled_material_light = 0x7f050328;

    public static int purple_500 = 0x7f050329;

    public static int purple_700 = 0x7f05032a;

    public static int ripple_material_dark = 0x7f05032b;

    public static int ripple_material_light = 0x7f05032c;

    public static int secondary_text_default_material_dark = 0x7f05032d;

    public static int secondary_text_default_material_light = 0x7f05032e;

    public static int secondary_text_disabled_material_dark = 0x7f05032f;

    public static int secondary_text_disabled_material_light = 0x7f050330;

    public static int status_color2 = 0x7f050331;

    public static int statusbar = 0x7f050332;

    public static int switch_thumb_disabled_material_dark = 0x7f050333;

    public static int switch_thumb_disabled_material_light = 0x7f050334;

    public static int switch_thumb_normal_material_dark = 0x7f050337;

    public static int switch_thumb_normal_material_light = 0x7f050338;

    public static int teal_200 = 0x7f050339;

    public static int teal_700 = 0x7f05033a;

    public static int textcolor = 0x7f05033b;

    public static int toolbartextcolor = 0x7f05033c;

    public static int tooltip_background_dark = 0x7f05033d;

    public static int tooltip_background_light = 0x7f05033e;

    public static int white = 0x7f05033f;

    private color() {}
  }

  public static final class dimen {
    public static int double_extra_padding = 0x7f060326;

    public static int extra_padding = 0x7f060327;

    public static int fab_padding = 0x7f060328;

    public static int icon_size = 0x7f060344;

    public static int less_padding = 0x7f060348;

    public static int padding = 0x7f0605c7;

    private dimen() {}
  }

  public static final class drawable {
    public static int air_distance = 0x7f07007b;

    public static int air_distance_hover = 0x7f07007c;

    public static int app_bg = 0x7f07007f;

    public static int arrow1_icn = 0x7f070080;

    public static int arrow_icn = 0x7f070081;

    public static int bg_itcket_1 = 0x7f070084;

    public static int bg_less_border_less_rounded = 0x7f070085;

    public static int bg_noting_ripple_less_rounded = 0x7f070086;

    public static int bg_purchase_price = 0x7f070087;

    public static int bg_secondary_variant_less_rounded = 0x7f070088;

    public static int bg_splsh = 0x7f070089;

    public static int bg_start = 0x7f07008a;

    public static int bg_text = 0x7f07008b;

    public static int bg_text_1 = 0x7f07008c;

    public static int big_bg_flight = 0x7f07008d;

    public static int btn_air_alltitude_selector = 0x7f07008e;

    public static int btn_air_dis_selector = 0x7f07008f;

    public static int btn_air_line_selector = 0x7f070090;

    public static int btn_airport = 0x7f070091;

    public static int btn_airport_hover = 0x7f070092;

    public static int btn_airport_selector = 0x7f070093;

    public static int btn_bg = 0x7f070094;

    public static int btn_by_airline = 0x7f070095;

    public static int btn_by_flight_number = 0x7f070096;

    public static int btn_by_flight_number_hover = 0x7f070097;

    public static int btn_flight_number_selector = 0x7f07009c;

    public static int btn_flighttracker_selector = 0x7f07009d;

    public static int btn_purchass = 0x7f07009e;

    public static int btn_purchass_selector = 0x7f07009f;

    public static int btn_restore_purchass_selector = 0x7f0700a4;

    public static int btn_search_flight = 0x7f0700a5;

    public static int btn_search_flight_hover = 0x7f0700a6;

    public static int btn_search_flight_selector = 0x7f0700a7;

    public static int btn_start = 0x7f0700a8;

    public static int btn_start_hover = 0x7f0700a9;

    public static int btn_start_selector = 0x7f0700aa;

    public static int btn_view = 0x7f0700ab;

    public static int calculate = 0x7f0700ac;

    public static int calculate_altitude = 0x7f0700ad;

    public static int calculate_altitude_hover = 0x7f0700ae;

    public static int double_arrows = 0x7f0700c7;

    public static int flighttracker = 0x7f0700c8;

    public static int flighttrackerhover = 0x7f0700c9;

    public static int fromtoplane = 0x7f0700ca;

    public static int gradiant_linear = 0x7f0700cf;

    public static int horizontal_line = 0x7f0700d0;

    public static int ic_airport_pin_icon = 0x7f0700d1;

    public static int ic_back_arrow1 = 0x7f0700d3;

    public static int ic_baseline_add_circle_24 = 0x7f0700d4;

    public static int ic_bg_ticket = 0x7f0700d5;

    public static int ic_btn_by_airline = 0x7f0700d6;

    public static int ic_btn_by_airline_hover = 0x7f0700d7;

    public static int ic_close = 0x7f0700e1;

    public static int ic_fsettings = 0x7f0700e2;

    public static int ic_history = 0x7f0700e3;

    public static int ic_icon_search = 0x7f0700e4;

    public static int ic_img_ = 0x7f0700e5;

    public static int ic_pin_location = 0x7f0700ef;

    public static int ic_plane = 0x7f0700f0;

    public static int ic_purchass = 0x7f0700f1;

    public static int ic_refresh_black = 0x7f0700f2;

    public static int ic_sad_cloud = 0x7f0700f3;

    public static int imfg = 0x7f0700f5;

    public static int item_icon_bg = 0x7f0700f7;

    public static int item_white_bg = 0x7f0700f8;

    public static int location_icn = 0x7f0700f9;

    public static int primium = 0x7f070145;

    public static int primium_hover = 0x7f070146;

    public static int purchass = 0x7f070147;

    public static int restore_purchass = 0x7f070148;

    public static int restore_purchass_hover = 0x7f070149;

    public static int round_corner_view = 0x7f07014a;

    public static int round_view = 0x7f07014b;

    public static int schedule_arrow_icn = 0x7f07014c;

    public static int search_bg = 0x7f07014d;

    public static int search_bg_1 = 0x7f07014e;

    public static int splash = 0x7f07014f;

    public static int start = 0x7f070151;

    public static int start_bg = 0x7f070152;

    public static int start_plane = 0x7f070153;

    public static int start_text = 0x7f070154;

    public static int tofrom = 0x7f070156;

    public static int token_list_item = 0x7f070157;

    public static int top_corner_bg = 0x7f07015a;

    public static int up_dwon_arrow_icn = 0x7f07015b;

    public static int white_bg = 0x7f07015c;

    private drawable() {}
  }

  public static final class font {
    public static int redhattextmedium = 0x7f080002;

    public static int redhattextregular = 0x7f080003;

    public static int redhattextsemibold = 0x7f080004;

    private font() {}
  }

  public static final class id {
    public static int _btn_ExitNo = 0x7f09001d;

    public static int _btn_ExitYes = 0x7f09001e;

    public static int _edt_AirportName = 0x7f09001f;

    public static int _edt_Date = 0x7f090020;

    public static int _edt_FlightFrom = 0x7f090021;

    public static int _edt_FlightNo = 0x7f090022;

    public static int _edt_FlightTo = 0x7f090023;

    public static int _edt_SearchAirline = 0x7f090024;

    public static int _iv_AirDistance = 0x7f090025;

    public static int _iv_AircraftLogo = 0x7f090026;

    public static int _iv_AirlineLogo = 0x7f090027;

    public static int _iv_Airlines = 0x7f090028;

    public static int _iv_Altitude = 0x7f090029;

    public static int _iv_BuyNow = 0x7f09002a;

    public static int _iv_FindFlight = 0x7f09002b;

    public static int _iv_FindFlightByNo = 0x7f09002c;

    public static int _iv_FindFlightByRoute = 0x7f09002d;

    public static int _iv_Purchase = 0x7f09002e;

    public static int _iv_RestorePurchase = 0x7f09002f;

    public static int _iv_SearchFlight = 0x7f090030;

    public static int _iv_close = 0x7f090031;

    public static int _iv_country = 0x7f090032;

    public static int _iv_radar = 0x7f090033;

    public static int _iv_start = 0x7f090034;

    public static int _ll_ClearAll = 0x7f090035;

    public static int _ll_MainView = 0x7f090036;

    public static int _ll_Swap = 0x7f090037;

    public static int _rel_AircraftInfo = 0x7f090038;

    public static int _rel_MainView = 0x7f090039;

    public static int _rel_Privacy = 0x7f09003a;

    public static int _rv_AirlineRelatedFlightList = 0x7f09003b;

    public static int _rv_AirlinesList = 0x7f09003c;

    public static int _rv_AirportList = 0x7f09003d;

    public static int _rv_FlightStatusList = 0x7f09003e;

    public static int _rv_SearchHistoryList = 0x7f09003f;

    public static int _tv_AircraftName = 0x7f090040;

    public static int _tv_AirlineName = 0x7f090041;

    public static int _tv_AirportCity = 0x7f090042;

    public static int _tv_AirportCountry = 0x7f090043;

    public static int _tv_AirportLocation = 0x7f090044;

    public static int _tv_AirportName = 0x7f090045;

    public static int _tv_AirportPhone = 0x7f090046;

    public static int _tv_AirportPostal = 0x7f090047;

    public static int _tv_AirportState = 0x7f090048;

    public static int _tv_ArrAirportName = 0x7f090049;

    public static int _tv_ArrGate = 0x7f09004a;

    public static int _tv_ArrIataCode = 0x7f09004b;

    public static int _tv_ArrTerminal = 0x7f09004c;

    public static int _tv_Code = 0x7f09004d;

    public static int _tv_Date = 0x7f09004e;

    public static int _tv_DateTime = 0x7f09004f;

    public static int _tv_DepAirportName = 0x7f090050;

    public static int _tv_DepGate = 0x7f090051;

    public static int _tv_DepIataCode = 0x7f090052;

    public static int _tv_DepTerminal = 0x7f090053;

    public static int _tv_FlightName = 0x7f090054;

    public static int _tv_FlightNo = 0x7f090055;

    public static int _tv_FlightStatus = 0x7f090056;

    public static int _tv_FromActDep = 0x7f090057;

    public static int _tv_FromCityCode = 0x7f090058;

    public static int _tv_FromCityName = 0x7f090059;

    public static int _tv_FromDate = 0x7f09005a;

    public static int _tv_FromFlight = 0x7f09005b;

    public static int _tv_FromSchDep = 0x7f09005c;

    public static int _tv_FromValue = 0x7f09005d;

    public static int _tv_Iata = 0x7f09005e;

    public static int _tv_NoMsg = 0x7f09005f;

    public static int _tv_NoSearch = 0x7f090060;

    public static int _tv_RegNo = 0x7f090061;

    public static int _tv_StreetName = 0x7f090062;

    public static int _tv_StreetNumber = 0x7f090063;

    public static int _tv_ToActArr = 0x7f090064;

    public static int _tv_ToCityCode = 0x7f090065;

    public static int _tv_ToCityName = 0x7f090066;

    public static int _tv_ToDate = 0x7f090067;

    public static int _tv_ToFlight = 0x7f090068;

    public static int _tv_ToSchArr = 0x7f090069;

    public static int _tv_ToValue = 0x7f09006a;

    public static int _tv_Type = 0x7f09006b;

    public static int _tv_Website = 0x7f09006c;

    public static int _tv_title = 0x7f09006d;

    public static int adView = 0x7f0900a7;

    public static int ad_view_container = 0x7f0900a9;

    public static int animation = 0x7f0900b5;

    public static int btnCalculate = 0x7f0900d2;

    public static int btnClose = 0x7f0900d3;

    public static int btnGetCurrentLocationCompass = 0x7f0900d4;

    public static int btnMenu = 0x7f0900d5;

    public static int btnNo = 0x7f0900d6;

    public static int btnYes = 0x7f0900d7;

    public static int btn_ll = 0x7f0900d8;

    public static int clInputFields = 0x7f0900eb;

    public static int clOutput = 0x7f0900ec;

    public static int clProgressView = 0x7f0900ed;

    public static int empty_view = 0x7f09012f;

    public static int etDestination = 0x7f090137;

    public static int etOrigin = 0x7f090138;

    public static int exit_text = 0x7f09013a;

    public static int headerTool = 0x7f09015c;

    public static int ic_search = 0x7f090166;

    public static int imageView2 = 0x7f09016e;

    public static int img = 0x7f09016f;

    public static int item_click_support = 0x7f090177;

    public static int ivAirlineLogo = 0x7f090178;

    public static int iv_setting = 0x7f090179;

    public static int layoutContent = 0x7f09017f;

    public static int llMainView = 0x7f090189;

    public static int lottie = 0x7f09018a;

    public static int mainLay = 0x7f09018d;

    public static int map = 0x7f09018e;

    public static int menuRefresh = 0x7f0901aa;

    public static int menu_delete = 0x7f0901ab;

    public static int menu_setting = 0x7f0901ac;

    public static int middle = 0x7f0901ae;

    public static int msg = 0x7f0901b8;

    public static int msg_text = 0x7f0901b9;

    public static int nativeAdFrameLayout = 0x7f0901d2;

    public static int progressBar = 0x7f09020f;

    public static int pv_ll = 0x7f090212;

    public static int rel = 0x7f090217;

    public static int rel_middle = 0x7f090218;

    public static int rel_toolBar = 0x7f090219;

    public static int retry_button = 0x7f09021d;

    public static int rootLayout = 0x7f090224;

    public static int rvLiveFlight = 0x7f090228;

    public static int rv_FlightStatus = 0x7f090229;

    public static int sample = 0x7f09022a;

    public static int sample1 = 0x7f09022b;

    public static int ss1 = 0x7f090260;

    public static int textView9 = 0x7f090284;

    public static int text_had = 0x7f090286;

    public static int text_view_list_item = 0x7f09028a;

    public static int toolbar = 0x7f090296;

    public static int toolbar_text = 0x7f090297;

    public static int top = 0x7f090298;

    public static int topBar = 0x7f090299;

    public static int top_layout = 0x7f09029b;

    public static int tvAltitude = 0x7f0902a8;

    public static int tvDestination = 0x7f0902a9;

    public static int tvDestinationResult = 0x7f0902aa;

    public static int tvFlightStatus = 0x7f0902ab;

    public static int tvKMs = 0x7f0902ac;

    public static int tvLatLngAltitude = 0x7f0902ad;

    public static int tvOrigin = 0x7f0902ae;

    public static int tvOriginResult = 0x7f0902af;

    public static int tvTitle = 0x7f0902b0;

    public static int tv_NoMsg = 0x7f0902b1;

    public static int txtPrice = 0x7f0902b2;

    public static int vi = 0x7f0902b9;

    public static int warning = 0x7f0902c2;

    public static int webView = 0x7f0902c3;

    private id() {}
  }

  public static final class layout {
    public static int air_distance_activity = 0x7f0c001d;

    public static int airline_detail_activity = 0x7f0c001e;

    public static int airline_related_flight_activity = 0x7f0c001f;

    public static int airport_activity = 0x7f0c0020;

    public static int airport_detail_activity = 0x7f0c0021;

    public static int altitude_activity = 0x7f0c0022;

    public static int clear_all_dialog = 0x7f0c0028;

    public static int exit_activity = 0x7f0c003a;

    public static int find_by_flight_no_activity = 0x7f0c003b;

    public static int find_by_flight_route_activity = 0x7f0c003c;

    public static int flight_details_activity = 0x7f0c003d;

    public static int flight_radar_activity = 0x7f0c003e;

    public static int home_activity = 0x7f0c0041;

    public static int launcher_activity = 0x7f0c0044;

    public static int list_heading = 0x7f0c0045;

    public static int list_item_airline = 0x7f0c0046;

    public static int list_item_airline_related_flight = 0x7f0c0047;

    public static int list_item_airport = 0x7f0c0048;

    public static int list_item_flight_status = 0x7f0c0049;

    public static int list_item_place = 0x7f0c004a;

    public static int list_item_search_history = 0x7f0c004b;

    public static int no_flight_dialog = 0x7f0c007f;

    public static int no_internet_connection = 0x7f0c0080;

    public static int progress_dialog = 0x7f0c0091;

    public static int purchase_activity = 0x7f0c0092;

    public static int screen_airlinenew = 0x7f0c0093;

    public static int search_history_activity = 0x7f0c0095;

    public static int start_activity = 0x7f0c0099;

    public static int top_bar = 0x7f0c009b;

    private layout() {}
  }

  public static final class menu {
    public static int main_menu_history = 0x7f0e0000;

    public static int menu_refresh = 0x7f0e0001;

    public static int menu_setting = 0x7f0e0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int app_icon = 0x7f0f0000;

    public static int round_icon = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class raw {
    public static int loading_ad = 0x7f110003;

    public static int mapstyle_night = 0x7f110004;

    private raw() {}
  }

  public static final class string {
    public static int App_ID = 0x7f120000;

    public static int DISMISS = 0x7f120001;

    public static int PURCHASE_ID = 0x7f120002;

    public static int SETTING = 0x7f120003;

    public static int adaptive_banner_ad_unit_id = 0x7f12001f;

    public static int alert_title = 0x7f120020;

    public static int app_name = 0x7f120022;

    public static int character_counter_pattern = 0x7f120033;

    public static int default_web_client_id = 0x7f120048;

    public static int dialog_title_denied = 0x7f12004a;

    public static int flight_radar = 0x7f120054;

    public static int gcm_defaultSenderId = 0x7f120055;

    public static int google_api_key = 0x7f120056;

    public static int google_app_id = 0x7f120057;

    public static int google_crash_reporting_api_key = 0x7f120058;

    public static int google_storage_bucket = 0x7f120059;

    public static int interstitial_ad_unit_id = 0x7f12005c;

    public static int native_ad_unit_id = 0x7f1200cb;

    public static int no_connection = 0x7f1200cf;

    public static int ok = 0x7f1200db;

    public static int open_app_ad_unit_id = 0x7f1200dc;

    public static int permission_required_message = 0x7f1200e2;

    public static int privacy_url = 0x7f1200e3;

    public static int project_id = 0x7f1200e4;

    public static int pv = 0x7f1200e5;

    public static int pv_message = 0x7f1200e6;

    public static int refresh = 0x7f1200e7;

    public static int retry = 0x7f1200e8;

    public static int rewardedVideo_ad_unit_id = 0x7f1200e9;

    public static int search_menu_title = 0x7f1200f1;

    public static int status_bar_notification_info_overflow = 0x7f1200f7;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_AppBarOverlay = 0x7f13000b;

    public static int AppTheme_NoActionBar = 0x7f13000c;

    public static int AppTheme_PopupOverlay = 0x7f13000d;

    public static int MyAlertDialogStyle = 0x7f130139;

    public static int NativeAdRatingBar = 0x7f13013a;

    public static int NewDialog = 0x7f13013b;

    public static int Theme_NewFlightTracker = 0x7f1302b0;

    public static int Theme_TheFlightTrackerApp = 0x7f130323;

    public static int ToolbarColoredBackArrow = 0x7f130324;

    private style() {}
  }

  public static final class styleable {
    public static int[] MyMainTextView = new int[] {
    
  };

    private styleable() {}
  }
}
