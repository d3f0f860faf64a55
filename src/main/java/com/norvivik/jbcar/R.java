package com.norvivik.jbcar;

public final class R {
  private R() {}

  public static final class array {
    public static final int mqtt = 0x7f030000;
    public static final int pos = 0x7f030002;

    private array() {}
  }

  public static final class attr {
    public static final int PileLayout_pileWidth = 0x7f04000f;
    public static final int PileLayout_vertivalSpace = 0x7f040010;
    public static final int cColor = 0x7f0400f6;
    public static final int cDensity = 0x7f0400f7;
    public static final int cIsAlpha = 0x7f0400fa;
    public static final int cIsFill = 0x7f0400fc;
    public static final int cSpeed = 0x7f040129;
    public static final int controlDrawable = 0x7f0401d1;
    public static final int controlLocation = 0x7f0401d2;
    public static final int degree = 0x7f040221;
    public static final int ease_border_color = 0x7f040245;
    public static final int ease_border_width = 0x7f040246;
    public static final int ease_press_alpha = 0x7f040247;
    public static final int ease_press_color = 0x7f040248;
    public static final int ease_radius = 0x7f040249;
    public static final int editable = 0x7f04024d;
    public static final int es_shape_type = 0x7f040275;
    public static final int frameColor = 0x7f0402c9;
    public static final int framePadding = 0x7f0402ca;
    public static final int frameWidth = 0x7f0402cc;
    public static final int margin_hor = 0x7f0403cc;
    public static final int margin_vertial = 0x7f0403cd;
    public static final int maxHeight = 0x7f0403f7;
    public static final int npborderColor = 0x7f0404cb;
    public static final int npborderMargin = 0x7f0404cc;
    public static final int npborderRadius = 0x7f0404cd;
    public static final int npborderWidth = 0x7f0404ce;
    public static final int nppasswordColor = 0x7f0404cf;
    public static final int nppasswordLength = 0x7f0404d0;
    public static final int nppasswordRadius = 0x7f0404d1;
    public static final int nppasswordWidth = 0x7f0404d2;
    public static final int npsolidColor = 0x7f0404d3;
    public static final int padding_hor = 0x7f0404e7;
    public static final int padding_vertical = 0x7f0404e8;
    public static final int roundHeight = 0x7f04055c;
    public static final int roundWidth = 0x7f04055e;
    public static final int scale = 0x7f04064c;
    public static final int src = 0x7f0406a7;
    public static final int tcv_defaultSelection = 0x7f040773;
    public static final int tcv_equalWidth = 0x7f040774;
    public static final int tcv_item_padding = 0x7f040775;
    public static final int tcv_item_padding_horizontal = 0x7f040776;
    public static final int tcv_item_padding_vertical = 0x7f040777;
    public static final int tcv_items = 0x7f040778;
    public static final int tcv_selectedColor = 0x7f040779;
    public static final int tcv_selectedTextColor = 0x7f04077a;
    public static final int tcv_stretch = 0x7f04077b;
    public static final int tcv_strokeWidth = 0x7f04077c;
    public static final int tcv_textSize = 0x7f04077d;
    public static final int tcv_unselectedColor = 0x7f04077e;
    public static final int tcv_unselectedTextColor = 0x7f04077f;
    public static final int tcv_values = 0x7f040780;

    private attr() {}
  }

  public static final class color {
    public static final int color_blue = 0x7f06003b;
    public static final int color_dark = 0x7f06003c;
    public static final int color_dark_light = 0x7f06003d;
    public static final int color_green = 0x7f06003e;
    public static final int color_light = 0x7f06003f;
    public static final int color_orange = 0x7f060040;
    public static final int color_red = 0x7f060041;
    public static final int color_yellow = 0x7f060042;
    public static final int text_gray = 0x7f0602b0;
    public static final int text_second = 0x7f0602b1;
    public static final int text_third = 0x7f0602b2;
    public static final int theme_all_alpha = 0x7f0602b3;
    public static final int theme_background = 0x7f0602b4;
    public static final int theme_black = 0x7f0602b5;
    public static final int theme_blacker = 0x7f0602b6;
    public static final int theme_color = 0x7f0602b7;
    public static final int theme_font = 0x7f0602b8;
    public static final int theme_gray = 0x7f0602b9;
    public static final int theme_red = 0x7f0602ba;
    public static final int theme_white = 0x7f0602bb;

    private color() {}
  }

  public static final class dimen {
    public static final int eight = 0x7f07011f;
    public static final int eighteen = 0x7f070120;
    public static final int eighty = 0x7f070121;
    public static final int eighty_eight = 0x7f070122;
    public static final int eighty_five = 0x7f070123;
    public static final int eleven = 0x7f070124;
    public static final int fifteen = 0x7f070128;
    public static final int fifty = 0x7f070129;
    public static final int fifty_five = 0x7f07012a;
    public static final int fifty_six = 0x7f07012b;
    public static final int fifty_two = 0x7f07012c;
    public static final int five = 0x7f07012d;
    public static final int forty = 0x7f07012e;
    public static final int forty_eight = 0x7f07012f;
    public static final int forty_five = 0x7f070130;
    public static final int forty_six = 0x7f070131;
    public static final int four = 0x7f070132;
    public static final int fourteen = 0x7f070133;
    public static final int nine = 0x7f0702dc;
    public static final int ninety = 0x7f0702dd;
    public static final int one = 0x7f0702ed;
    public static final int one_hundred = 0x7f0702ee;
    public static final int one_hundred_eighty = 0x7f0702ef;
    public static final int one_hundred_fifty = 0x7f0702f0;
    public static final int one_hundred_forty = 0x7f0702f1;
    public static final int one_hundred_seventy = 0x7f0702f2;
    public static final int one_hundred_sixty = 0x7f0702f3;
    public static final int one_hundred_twenty = 0x7f0702f4;
    public static final int pfive = 0x7f0702f5;
    public static final int seven = 0x7f0702f8;
    public static final int seventeen = 0x7f0702f9;
    public static final int seventy = 0x7f0702fa;
    public static final int seventy_two = 0x7f0702fb;
    public static final int six = 0x7f0702fc;
    public static final int sixteen = 0x7f0702fd;
    public static final int sixty = 0x7f0702fe;
    public static final int sixty_eight = 0x7f0702ff;
    public static final int sixty_five = 0x7f070300;
    public static final int sixty_two = 0x7f070301;
    public static final int t_eight = 0x7f07030f;
    public static final int t_eighteen = 0x7f070310;
    public static final int t_eleven = 0x7f070311;
    public static final int t_fifteen = 0x7f070312;
    public static final int t_fourteen = 0x7f070313;
    public static final int t_nine = 0x7f070314;
    public static final int t_nineteen = 0x7f070315;
    public static final int t_seventeen = 0x7f070316;
    public static final int t_sixteen = 0x7f070317;
    public static final int t_ten = 0x7f070318;
    public static final int t_thirteen = 0x7f070319;
    public static final int t_thirty = 0x7f07031a;
    public static final int t_twelve = 0x7f07031b;
    public static final int t_twenty = 0x7f07031c;
    public static final int t_twenty_eight = 0x7f07031d;
    public static final int t_twenty_four = 0x7f07031e;
    public static final int t_twenty_six = 0x7f07031f;
    public static final int t_twenty_two = 0x7f070320;
    public static final int ten = 0x7f070321;
    public static final int thirteen = 0x7f07032f;
    public static final int thirty = 0x7f070330;
    public static final int thirty_five = 0x7f070331;
    public static final int thirty_six = 0x7f070332;
    public static final int thirty_two = 0x7f070333;
    public static final int three = 0x7f070334;
    public static final int three_hundred = 0x7f070335;
    public static final int twelve = 0x7f07033e;
    public static final int twenty = 0x7f07033f;
    public static final int twenty_five = 0x7f070340;
    public static final int twenty_six = 0x7f070341;
    public static final int twenty_two = 0x7f070342;
    public static final int two = 0x7f070343;
    public static final int two_hundred = 0x7f070344;
    public static final int two_hundred_eighty = 0x7f070345;
    public static final int two_hundred_fifty = 0x7f070346;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f08006b;
    public static final int ic_launcher_foreground = 0x7f08006c;
    public static final int nav_01_nor = 0x7f08009f;
    public static final int nav_01_pre = 0x7f0800a0;
    public static final int nav_02_nor = 0x7f0800a1;
    public static final int nav_02_pre = 0x7f0800a2;
    public static final int nav_03_nor = 0x7f0800a3;
    public static final int nav_03_pre = 0x7f0800a4;
    public static final int nav_04_nor = 0x7f0800a5;
    public static final int nav_04_pre = 0x7f0800a6;
    public static final int nav_05_nor = 0x7f0800a7;
    public static final int nav_05_pre = 0x7f0800a8;
    public static final int progressbar = 0x7f08010a;
    public static final int radius_soli_circlewhite = 0x7f08010b;
    public static final int radius_solid_alphawhite20 = 0x7f08010c;
    public static final int radius_solid_blackalphabottom5 = 0x7f08010d;
    public static final int radius_solid_blue5 = 0x7f08010e;
    public static final int radius_solid_bluebottom10 = 0x7f08010f;
    public static final int radius_solid_color24 = 0x7f080110;
    public static final int radius_solid_color3 = 0x7f080111;
    public static final int radius_solid_colorleft3 = 0x7f080112;
    public static final int radius_solid_colorleft5 = 0x7f080113;
    public static final int radius_solid_colorline5 = 0x7f080114;
    public static final int radius_solid_colorlinewhite5 = 0x7f080115;
    public static final int radius_solid_colorright3 = 0x7f080116;
    public static final int radius_solid_colorright5 = 0x7f080117;
    public static final int radius_solid_gray5 = 0x7f080118;
    public static final int radius_solid_graybottom10 = 0x7f080119;
    public static final int radius_solid_red8 = 0x7f08011a;
    public static final int radius_solid_topalpha10 = 0x7f08011b;
    public static final int radius_solid_whitalphaleft10 = 0x7f08011c;
    public static final int radius_solid_white10 = 0x7f08011d;
    public static final int radius_solid_white5 = 0x7f08011e;
    public static final int radius_solid_whitebottom12 = 0x7f08011f;
    public static final int radius_solid_whitetop10 = 0x7f080120;
    public static final int shadow_bg = 0x7f080125;
    public static final int shape_dialog_bg = 0x7f080126;

    private drawable() {}
  }

  public static final class id {
    public static final int custom_full_id = 0x7f0900f3;
    public static final int custom_small_id = 0x7f0900f4;
    public static final int dvCarSpeed = 0x7f090119;
    public static final int etAccount = 0x7f09012c;
    public static final int etLidar = 0x7f09012d;
    public static final int etPassword = 0x7f09012e;
    public static final int ivArrow = 0x7f090192;
    public static final int ivBack = 0x7f090193;
    public static final int ivBg = 0x7f090194;
    public static final int ivBrake = 0x7f090195;
    public static final int ivClean = 0x7f090196;
    public static final int ivClose = 0x7f090197;
    public static final int ivDirection = 0x7f090198;
    public static final int ivGarbage = 0x7f090199;
    public static final int ivHead = 0x7f09019a;
    public static final int ivImage = 0x7f09019b;
    public static final int ivLight = 0x7f09019c;
    public static final int ivMoveCar = 0x7f09019d;
    public static final int ivOver = 0x7f09019e;
    public static final int ivShanChu = 0x7f0901a1;
    public static final int ivStop = 0x7f0901a2;
    public static final int ivVideo1 = 0x7f0901a3;
    public static final int ivVideo2 = 0x7f0901a4;
    public static final int ivVideo3 = 0x7f0901a5;
    public static final int ivVideo4 = 0x7f0901a6;
    public static final int ivVideoPush = 0x7f0901a7;
    public static final int ivXiaFa = 0x7f0901a8;
    public static final int ivYiFa = 0x7f0901a9;
    public static final int iv_back = 0x7f0901aa;
    public static final int iv_close = 0x7f0901ab;
    public static final int iv_col = 0x7f0901ac;
    public static final int iv_icon = 0x7f0901b1;
    public static final int iv_icons = 0x7f0901b2;
    public static final int left_bottom = 0x7f0901c2;
    public static final int left_top = 0x7f0901c4;
    public static final int llCaoKong = 0x7f0901cd;
    public static final int llCarInfo = 0x7f0901ce;
    public static final int llControl = 0x7f0901cf;
    public static final int llLidar = 0x7f0901d0;
    public static final int llLidarMap = 0x7f0901d1;
    public static final int llLidarPath = 0x7f0901d2;
    public static final int llLidarPoint = 0x7f0901d3;
    public static final int llMessage = 0x7f0901d4;
    public static final int llRecord = 0x7f0901d5;
    public static final int llSetting = 0x7f0901d6;
    public static final int llTool = 0x7f0901d7;
    public static final int llTools = 0x7f0901d8;
    public static final int llXunJi = 0x7f0901d9;
    public static final int mMapView = 0x7f0901e7;
    public static final int none = 0x7f090249;
    public static final int rectangle = 0x7f090282;
    public static final int recycle_view = 0x7f090284;
    public static final int recyclerView = 0x7f090285;
    public static final int refreshLayout = 0x7f090286;
    public static final int right_bottom = 0x7f09028a;
    public static final int right_top = 0x7f09028e;
    public static final int round = 0x7f090296;
    public static final int rvCarInfo = 0x7f090299;
    public static final int rvTask = 0x7f09029a;
    public static final int snack_layout = 0x7f0902ce;
    public static final int tabBar = 0x7f090305;
    public static final int titleBar = 0x7f09032f;
    public static final int toolbar = 0x7f090337;
    public static final int tv3D = 0x7f090347;
    public static final int tvAdd = 0x7f090348;
    public static final int tvAuto = 0x7f090349;
    public static final int tvBaiDu = 0x7f09034a;
    public static final int tvCanKao = 0x7f09034c;
    public static final int tvCaoKong = 0x7f09034d;
    public static final int tvCar = 0x7f09034e;
    public static final int tvChongdian = 0x7f090350;
    public static final int tvContent = 0x7f090351;
    public static final int tvCreateTask = 0x7f090352;
    public static final int tvD = 0x7f090353;
    public static final int tvDaolaji = 0x7f090354;
    public static final int tvDianLiang = 0x7f090355;
    public static final int tvDry = 0x7f090356;
    public static final int tvEnd = 0x7f090357;
    public static final int tvExit = 0x7f090358;
    public static final int tvGPSRecord = 0x7f090359;
    public static final int tvGear = 0x7f09035a;
    public static final int tvId = 0x7f09035b;
    public static final int tvJiaoDu = 0x7f09035c;
    public static final int tvJiashui = 0x7f09035d;
    public static final int tvLidar = 0x7f09035e;
    public static final int tvLidarMap = 0x7f09035f;
    public static final int tvLidarPath = 0x7f090360;
    public static final int tvLidarPoint = 0x7f090361;
    public static final int tvLidarRecord = 0x7f090362;
    public static final int tvLogin = 0x7f090363;
    public static final int tvMinus = 0x7f090364;
    public static final int tvN = 0x7f090365;
    public static final int tvName = 0x7f090366;
    public static final int tvNum = 0x7f090367;
    public static final int tvOpenCamera = 0x7f090368;
    public static final int tvPerson = 0x7f090369;
    public static final int tvPower = 0x7f09036a;
    public static final int tvR = 0x7f09036b;
    public static final int tvRefresh = 0x7f09036c;
    public static final int tvRemote = 0x7f09036d;
    public static final int tvReset = 0x7f09036e;
    public static final int tvSendTask = 0x7f09036f;
    public static final int tvShuiXiang = 0x7f090370;
    public static final int tvStart = 0x7f090371;
    public static final int tvStartTime = 0x7f090372;
    public static final int tvStatus = 0x7f090373;
    public static final int tvStreet = 0x7f090374;
    public static final int tvTaskName = 0x7f090375;
    public static final int tvTaskPath = 0x7f090376;
    public static final int tvTime = 0x7f090377;
    public static final int tvTitle = 0x7f090378;
    public static final int tvTool = 0x7f090379;
    public static final int tvVersion = 0x7f09037a;
    public static final int tvWater = 0x7f09037b;
    public static final int tvWet = 0x7f09037c;
    public static final int tvWorkTime = 0x7f09037d;
    public static final int tvYunDian = 0x7f09037e;
    public static final int tv_cancel = 0x7f090382;
    public static final int tv_content = 0x7f090385;
    public static final int tv_control = 0x7f090386;
    public static final int tv_edit = 0x7f090388;
    public static final int tv_go = 0x7f09038d;
    public static final int tv_head = 0x7f09038f;
    public static final int tv_look = 0x7f090395;
    public static final int tv_sure = 0x7f0903a1;
    public static final int tv_text = 0x7f0903a3;
    public static final int tv_title = 0x7f0903a6;
    public static final int tv_versionname = 0x7f0903a7;
    public static final int vCaoKong = 0x7f0903b5;
    public static final int vLeft = 0x7f0903b6;
    public static final int vLidarMap = 0x7f0903b7;
    public static final int vLidarPath = 0x7f0903b8;
    public static final int vLidarPoint = 0x7f0903b9;
    public static final int vRight = 0x7f0903ba;
    public static final int vTool = 0x7f0903bb;
    public static final int vUnread = 0x7f0903bc;
    public static final int viewPager = 0x7f0903c5;
    public static final int vvVideo = 0x7f0903d4;
    public static final int webView = 0x7f0903d6;

    private id() {}
  }

  public static final class layout {
    public static final int activity_control = 0x7f0c002d;
    public static final int activity_fullvideo = 0x7f0c002e;
    public static final int activity_list = 0x7f0c002f;
    public static final int activity_login = 0x7f0c0030;
    public static final int activity_main = 0x7f0c0031;
    public static final int activity_second = 0x7f0c0032;
    public static final int activity_welcome = 0x7f0c0033;
    public static final int fragment_home = 0x7f0c0045;
    public static final int fragment_list = 0x7f0c0046;
    public static final int fragment_self = 0x7f0c0047;
    public static final int head_task = 0x7f0c004a;
    public static final int item_carinfo = 0x7f0c004b;
    public static final int item_message = 0x7f0c004c;
    public static final int item_moreinfo = 0x7f0c004d;
    public static final int item_select = 0x7f0c004e;
    public static final int item_task = 0x7f0c004f;
    public static final int item_test = 0x7f0c0050;
    public static final int loading = 0x7f0c0051;
    public static final int pop_carlist = 0x7f0c00c4;
    public static final int pop_list = 0x7f0c00c5;
    public static final int pop_look = 0x7f0c00c6;
    public static final int pop_notice = 0x7f0c00c7;
    public static final int pop_over = 0x7f0c00c8;
    public static final int pop_sendtask = 0x7f0c00c9;
    public static final int pop_updata = 0x7f0c00ca;
    public static final int public_list = 0x7f0c00ce;
    public static final int view_icon = 0x7f0c00ec;
    public static final int view_icons = 0x7f0c00ed;
    public static final int view_toolbar = 0x7f0c00ee;

    private layout() {}
  }

  public static final class mipmap {
    public static final int chongdian = 0x7f0e0000;
    public static final int close = 0x7f0e0001;
    public static final int duihao = 0x7f0e0002;
    public static final int fangxiangpan = 0x7f0e0003;
    public static final int four_44 = 0x7f0e0004;
    public static final int four_7 = 0x7f0e0005;
    public static final int fuwu = 0x7f0e0006;
    public static final int guanbi = 0x7f0e0007;
    public static final int guanbikongzhi = 0x7f0e0008;
    public static final int guanbishipin = 0x7f0e0009;
    public static final int head_nan = 0x7f0e000a;
    public static final int huoyun = 0x7f0e000b;
    public static final int ic_launcher = 0x7f0e000c;
    public static final int ic_launcher_round = 0x7f0e000d;
    public static final int icon_back = 0x7f0e000e;
    public static final int icon_car_off = 0x7f0e000f;
    public static final int icon_car_on = 0x7f0e0010;
    public static final int icon_chongdian = 0x7f0e0011;
    public static final int icon_fanhui = 0x7f0e0012;
    public static final int icon_jiashui = 0x7f0e0013;
    public static final int icon_lajizhan = 0x7f0e0014;
    public static final int icon_other = 0x7f0e0015;
    public static final int img_shengji = 0x7f0e0016;
    public static final int jiashui = 0x7f0e0017;
    public static final int jinggao = 0x7f0e0018;
    public static final int lajitong = 0x7f0e0019;
    public static final int loginbg = 0x7f0e001a;
    public static final int loginlogo = 0x7f0e001b;
    public static final int logo = 0x7f0e001c;
    public static final int menpiao = 0x7f0e001d;
    public static final int open = 0x7f0e001e;
    public static final int qishou = 0x7f0e001f;
    public static final int shanchurenwu = 0x7f0e0020;
    public static final int shangmen = 0x7f0e0021;
    public static final int shezhi = 0x7f0e0022;
    public static final int shizhong = 0x7f0e0023;
    public static final int xiafa = 0x7f0e0024;
    public static final int xiafarenwu = 0x7f0e0025;
    public static final int xiajiantou = 0x7f0e0026;
    public static final int xiaoxi = 0x7f0e0027;
    public static final int xiaoxikuang = 0x7f0e0028;
    public static final int yixiafa = 0x7f0e0029;
    public static final int youjiantou = 0x7f0e002a;
    public static final int zanwushujubg = 0x7f0e002b;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_names = 0x7f11001e;
    public static final int day = 0x7f11002b;
    public static final int hour = 0x7f110032;
    public static final int minute = 0x7f110062;
    public static final int month = 0x7f110063;
    public static final int tab1 = 0x7f1100e4;
    public static final int tab2 = 0x7f1100e5;
    public static final int tab3 = 0x7f1100e6;
    public static final int tab4 = 0x7f1100e7;
    public static final int year = 0x7f11011b;

    private string() {}
  }

  public static final class style {
    public static final int Animation_Popup = 0x7f12000b;
    public static final int AppTheme = 0x7f12000c;
    public static final int AppTheme_AppBarOverlay = 0x7f12000d;
    public static final int AppTheme_Fullscreen = 0x7f12000e;
    public static final int AppTheme_PopupOverlay = 0x7f12000f;
    public static final int CustomDialog = 0x7f120135;
    public static final int TabLayoutStyle = 0x7f1201c7;
    public static final int TabText = 0x7f1201ca;
    public static final int TabText_Explain = 0x7f1201cb;
    public static final int table_top = 0x7f12048d;
    public static final int toolbarTitle_Bottom2 = 0x7f12048e;
    public static final int toolbarTitle_top = 0x7f12048f;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CircleImageView = {
      0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248,
      0x7f040249, 0x7f040275
    };
    public static final int CircleImageView_ease_border_color = 0;
    public static final int CircleImageView_ease_border_width = 1;
    public static final int CircleImageView_ease_press_alpha = 2;
    public static final int CircleImageView_ease_press_color = 3;
    public static final int CircleImageView_ease_radius = 4;
    public static final int CircleImageView_es_shape_type = 5;
    public static final int[] MaxHeightRecyclerView = {
      0x7f0403f7
    };
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int[] NumPswView = {
      0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce,
      0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2,
      0x7f0404d3
    };
    public static final int NumPswView_npborderColor = 0;
    public static final int NumPswView_npborderMargin = 1;
    public static final int NumPswView_npborderRadius = 2;
    public static final int NumPswView_npborderWidth = 3;
    public static final int NumPswView_nppasswordColor = 4;
    public static final int NumPswView_nppasswordLength = 5;
    public static final int NumPswView_nppasswordRadius = 6;
    public static final int NumPswView_nppasswordWidth = 7;
    public static final int NumPswView_npsolidColor = 8;
    public static final int[] PileLayout = {
      0x7f04000f, 0x7f040010
    };
    public static final int PileLayout_PileLayout_pileWidth = 0;
    public static final int PileLayout_PileLayout_vertivalSpace = 1;
    public static final int[] RoundAngleImageView = {
      0x7f04055c, 0x7f04055e
    };
    public static final int RoundAngleImageView_roundHeight = 0;
    public static final int RoundAngleImageView_roundWidth = 1;
    public static final int[] SingleTouchView = {
      0x7f0401d1, 0x7f0401d2, 0x7f040221, 0x7f04024d,
      0x7f0402c9, 0x7f0402ca, 0x7f0402cc, 0x7f04064c,
      0x7f0406a7
    };
    public static final int SingleTouchView_controlDrawable = 0;
    public static final int SingleTouchView_controlLocation = 1;
    public static final int SingleTouchView_degree = 2;
    public static final int SingleTouchView_editable = 3;
    public static final int SingleTouchView_frameColor = 4;
    public static final int SingleTouchView_framePadding = 5;
    public static final int SingleTouchView_frameWidth = 6;
    public static final int SingleTouchView_scale = 7;
    public static final int SingleTouchView_src = 8;
    public static final int[] TabControlView = {
      0x7f040773, 0x7f040774, 0x7f040775, 0x7f040776,
      0x7f040777, 0x7f040778, 0x7f040779, 0x7f04077a,
      0x7f04077b, 0x7f04077c, 0x7f04077d, 0x7f04077e,
      0x7f04077f, 0x7f040780
    };
    public static final int TabControlView_tcv_defaultSelection = 0;
    public static final int TabControlView_tcv_equalWidth = 1;
    public static final int TabControlView_tcv_item_padding = 2;
    public static final int TabControlView_tcv_item_padding_horizontal = 3;
    public static final int TabControlView_tcv_item_padding_vertical = 4;
    public static final int TabControlView_tcv_items = 5;
    public static final int TabControlView_tcv_selectedColor = 6;
    public static final int TabControlView_tcv_selectedTextColor = 7;
    public static final int TabControlView_tcv_stretch = 8;
    public static final int TabControlView_tcv_strokeWidth = 9;
    public static final int TabControlView_tcv_textSize = 10;
    public static final int TabControlView_tcv_unselectedColor = 11;
    public static final int TabControlView_tcv_unselectedTextColor = 12;
    public static final int TabControlView_tcv_values = 13;
    public static final int[] WordWrapView = {
      0x7f0403cc, 0x7f0403cd, 0x7f0404e7, 0x7f0404e8
    };
    public static final int WordWrapView_margin_hor = 0;
    public static final int WordWrapView_margin_vertial = 1;
    public static final int WordWrapView_padding_hor = 2;
    public static final int WordWrapView_padding_vertical = 3;
    public static final int[] mRippleView = {
      0x7f0400f6, 0x7f0400f7, 0x7f0400fa, 0x7f0400fc,
      0x7f040129
    };
    public static final int mRippleView_cColor = 0;
    public static final int mRippleView_cDensity = 1;
    public static final int mRippleView_cIsAlpha = 2;
    public static final int mRippleView_cIsFill = 3;
    public static final int mRippleView_cSpeed = 4;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
