package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer;

public final class R {
  private R() {}

  public static final class array {
    public static final int CountryCodes = 0x7f030000;

    private array() {}
  }

  public static final class attr {
    public static final int leftText = 0x7f0402a0;

    public static final int rightText = 0x7f040389;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int colorAccent = 0x7f06002e;

    public static final int darkbg = 0x7f06003a;

    public static final int lightbg = 0x7f06006b;

    public static final int purple_200 = 0x7f06027e;

    public static final int purple_500 = 0x7f06027f;

    public static final int purple_700 = 0x7f060280;

    public static final int teal_200 = 0x7f06028d;

    public static final int teal_700 = 0x7f06028e;

    public static final int top = 0x7f060291;

    public static final int top1 = 0x7f060292;

    public static final int white = 0x7f060293;

    private color() {}
  }

  public static final class dimen {
    public static final int data_subtitle = 0x7f0702f5;

    public static final int data_title = 0x7f0702f6;

    public static final int data_value = 0x7f0702f7;

    public static final int fav_data = 0x7f07032e;

    public static final int fav_title = 0x7f07032f;

    public static final int mainClock_height = 0x7f070460;

    public static final int mainClock_width = 0x7f070461;

    private dimen() {}
  }

  public static final class drawable {
    public static final int add = 0x7f080078;

    public static final int alram = 0x7f080079;

    public static final int background = 0x7f080083;

    public static final int bg_f_d = 0x7f080084;

    public static final int clock_setting = 0x7f08008d;

    public static final int color = 0x7f08008e;

    public static final int favr = 0x7f0800a7;

    public static final int font_style = 0x7f0800a8;

    public static final int ic_back = 0x7f0800ac;

    public static final int ic_back_ios = 0x7f0800ad;

    public static final int ic_delete = 0x7f0800b0;

    public static final int ic_launcher_background = 0x7f0800b2;

    public static final int ic_launcher_foreground = 0x7f0800b3;

    public static final int icon = 0x7f0800bc;

    public static final int img_c_pause = 0x7f0800bd;

    public static final int img_c_play = 0x7f0800be;

    public static final int light_bg = 0x7f0800bf;

    public static final int more_apps = 0x7f0800d5;

    public static final int other_setting = 0x7f080108;

    public static final int pause = 0x7f080109;

    public static final int policy = 0x7f08010a;

    public static final int rate = 0x7f08010b;

    public static final int resume = 0x7f08010c;

    public static final int select_sound = 0x7f08010d;

    public static final int set_alarm = 0x7f08010e;

    public static final int set_time = 0x7f08010f;

    public static final int share = 0x7f080110;

    public static final int sound = 0x7f080111;

    public static final int splash = 0x7f080112;

    public static final int start = 0x7f080113;

    public static final int start_ = 0x7f080114;

    public static final int stop = 0x7f080115;

    public static final int stop_watch_ = 0x7f080116;

    public static final int text_size = 0x7f080118;

    public static final int unfavr = 0x7f08011b;

    public static final int vibrate = 0x7f08011c;

    public static final int world_clock_list = 0x7f08011d;

    private drawable() {}
  }

  public static final class id {
    public static final int SeekTextSize = 0x7f090018;

    public static final int ad_choices_container = 0x7f090056;

    public static final int ad_unit = 0x7f090057;

    public static final int analogClock = 0x7f09006d;

    public static final int bAdd = 0x7f090079;

    public static final int bMain = 0x7f09007a;

    public static final int bMainSetting = 0x7f09007b;

    public static final int bMore = 0x7f09007c;

    public static final int bPolicy = 0x7f09007d;

    public static final int bRadio = 0x7f09007e;

    public static final int bRate = 0x7f09007f;

    public static final int bSetAlarm = 0x7f090080;

    public static final int bSetTime = 0x7f090081;

    public static final int bSetting = 0x7f090082;

    public static final int bShare = 0x7f090083;

    public static final int bStart = 0x7f090084;

    public static final int bStopT = 0x7f090085;

    public static final int bStopWatch = 0x7f090086;

    public static final int bTLap = 0x7f090087;

    public static final int bTPR = 0x7f090088;

    public static final int banner_container = 0x7f090089;

    public static final int bsTime = 0x7f090095;

    public static final int digitalClock = 0x7f0900cb;

    public static final int fav_analog = 0x7f0900eb;

    public static final int fav_digital = 0x7f0900ec;

    public static final int im = 0x7f090117;

    public static final int img = 0x7f090119;

    public static final int imgPlay = 0x7f09011a;

    public static final int img_color = 0x7f09011b;

    public static final int img_d = 0x7f09011c;

    public static final int ivfav = 0x7f090125;

    public static final int ivflag = 0x7f090126;

    public static final int l1 = 0x7f090129;

    public static final int left_text = 0x7f09012e;

    public static final int linearitem = 0x7f090134;

    public static final int llColor = 0x7f090137;

    public static final int llSound = 0x7f090138;

    public static final int llTextStyle = 0x7f090139;

    public static final int map = 0x7f09013b;

    public static final int native_ad_body = 0x7f090177;

    public static final int native_ad_call_to_action = 0x7f090178;

    public static final int native_ad_container = 0x7f090179;

    public static final int native_ad_icon = 0x7f09017a;

    public static final int native_ad_media = 0x7f09017b;

    public static final int native_ad_social_context = 0x7f09017c;

    public static final int native_ad_sponsored_label = 0x7f09017d;

    public static final int native_ad_title = 0x7f09017e;

    public static final int particular_analog = 0x7f09019d;

    public static final int particular_digital = 0x7f09019e;

    public static final int particular_flag = 0x7f09019f;

    public static final int r1 = 0x7f0901ab;

    public static final int rAlarmList = 0x7f0901ac;

    public static final int rAn = 0x7f0901ad;

    public static final int rClockListData = 0x7f0901ae;

    public static final int rData = 0x7f0901af;

    public static final int rFontList = 0x7f0901b0;

    public static final int rMainListData = 0x7f0901b1;

    public static final int rRa = 0x7f0901b2;

    public static final int rSoundList = 0x7f0901b3;

    public static final int right_text = 0x7f0901bc;

    public static final int sVSS = 0x7f0901bf;

    public static final int setSound = 0x7f0901e6;

    public static final int setVibration = 0x7f0901e7;

    public static final int t_1 = 0x7f09020e;

    public static final int textsound = 0x7f09022e;

    public static final int ttData = 0x7f09023f;

    public static final int ttS = 0x7f090240;

    public static final int tt_1 = 0x7f090241;

    public static final int tvcity = 0x7f090242;

    public static final int tvcolon = 0x7f090243;

    public static final int tvcountry = 0x7f090244;

    public static final int tvcountrycode = 0x7f090245;

    public static final int tvcurrency = 0x7f090246;

    public static final int tvdate = 0x7f090247;

    public static final int tvdiff = 0x7f090248;

    public static final int tvlatlang = 0x7f090249;

    public static final int tvoffset = 0x7f09024a;

    public static final int tvplace = 0x7f09024b;

    public static final int tvseconds = 0x7f09024c;

    public static final int tvstate = 0x7f09024d;

    public static final int tvtimezone = 0x7f09024e;

    private id() {}
  }

  public static final class layout {
    public static final int activity_al_setting = 0x7f0c001c;

    public static final int activity_clock_setting = 0x7f0c001d;

    public static final int activity_first = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int activity_main_list_data = 0x7f0c0020;

    public static final int activity_set_alarm = 0x7f0c0021;

    public static final int activity_show_data = 0x7f0c0022;

    public static final int activity_sound_list = 0x7f0c0023;

    public static final int activity_splash_screen = 0x7f0c0024;

    public static final int activity_stop_watch = 0x7f0c0025;

    public static final int activity_text_style_list = 0x7f0c0026;

    public static final int activity_wc_data = 0x7f0c0027;

    public static final int item_event = 0x7f0c003b;

    public static final int item_font_data = 0x7f0c003c;

    public static final int item_music = 0x7f0c003d;

    public static final int native_fbad = 0x7f0c0071;

    public static final int rakta_world_clock_digitalclockl = 0x7f0c0078;

    public static final int rakta_world_clock_fav_item = 0x7f0c0079;

    public static final int rakta_world_clock_list_item = 0x7f0c007a;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int in = 0x7f100000;

    public static final int in_1 = 0x7f100001;

    public static final int in_10 = 0x7f100002;

    public static final int in_11 = 0x7f100003;

    public static final int in_12 = 0x7f100004;

    public static final int in_2 = 0x7f100005;

    public static final int in_3 = 0x7f100006;

    public static final int in_4 = 0x7f100007;

    public static final int in_5 = 0x7f100008;

    public static final int in_6 = 0x7f100009;

    public static final int in_7 = 0x7f10000a;

    public static final int in_8 = 0x7f10000b;

    public static final int in_9 = 0x7f10000c;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    public static final int facebook_application_id = 0x7f11003f;

    public static final int fb_banner = 0x7f110040;

    public static final int fb_interstitial = 0x7f110041;

    public static final int fb_native = 0x7f110042;

    private string() {}
  }

  public static final class style {
    public static final int Theme_WorldClock = 0x7f120292;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
