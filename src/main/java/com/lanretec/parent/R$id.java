/*
 * Holds a flat table of named int constants and declares no methods, so nothing here reads,
 * changes or validates them at run time. The 956 values run one apart from 0x7f080000 up to
 * 0x7f0803bb, with no gaps and no repeats. They are assigned in case-sensitive character-code
 * order of the names: capitals sort before an underscore, and an underscore sorts before lowercase
 * letters. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Code that reads one gets the number copied into its own class file, and
 * the constant can serve as a switch case label.
 */
package com.lanretec.parent;

/**
 * The class is final, and its only constructor is private, so it can be neither extended nor
 * instantiated. It is used purely through qualified names such as R$id.ALT, which evaluates to
 * 0x7f080000.
 */
public final class R$id {
  /**
   * This is the lowest value in the table. Every later constant equals this value plus its
   * zero-based position in name order. For example, TOP_START sits at position 21 (0x15), so its
   * value is 0x7f080000 + 0x15 = 0x7f080015.
   */
  public static final int ALT = 0x7f080000;

  /**
   * BOTTOM_END and BOTTOM_START take the adjacent values 0x7f080001 and 0x7f080002 because 'E'
   * sorts before 'S'. TOP_END and TOP_START repeat that pattern later at 0x7f080014 and
   * 0x7f080015.
   */
  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  /**
   * The four BaseQuickAdapter_ constants (0x7f080003 through 0x7f080006) come after BOTTOM_START,
   * not before it. The comparison is by character code: 'O' (79) in BOTTOM is lower than 'a' (97)
   * in Base.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f080003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080006;

  /**
   * CTRL follows the BaseQuickAdapter_ block because only the first letter decides here: 'C' is
   * greater than 'B', whatever comes after it.
   */
  public static final int CTRL = 0x7f080007;

  public static final int FUNCTION = 0x7f080008;

  /**
   * FixedBehind (0x7f080009) follows FUNCTION (0x7f080008), even though "Fi" reads as earlier than
   * "FU". Uppercase 'U' (85) sorts below lowercase 'i' (105).
   */
  public static final int FixedBehind = 0x7f080009;

  public static final int FixedFront = 0x7f08000a;

  public static final int META = 0x7f08000b;

  /**
   * MatchLayout (0x7f08000c) comes after META (0x7f08000b) for the same reason: the capital 'E' in
   * META is below the lowercase 'a' in MatchLayout.
   */
  public static final int MatchLayout = 0x7f08000c;

  public static final int NO_DEBUG = 0x7f08000d;

  /**
   * SHIFT (0x7f08000e) sits between NO_DEBUG and SHOW_ALL because 'I' sorts before 'O'. The three
   * SHOW_ constants then follow as ALL, PATH and PROGRESS, at 0x7f08000f to 0x7f080011.
   */
  public static final int SHIFT = 0x7f08000e;

  public static final int SHOW_ALL = 0x7f08000f;

  public static final int SHOW_PATH = 0x7f080010;

  public static final int SHOW_PROGRESS = 0x7f080011;

  public static final int SYM = 0x7f080012;

  /**
   * Scale (0x7f080013) and the later lowercase scale (0x7f080283) are distinct constants with
   * different values. The names match only when case is ignored, so one cannot stand in for the
   * other.
   */
  public static final int Scale = 0x7f080013;

  public static final int TOP_END = 0x7f080014;

  public static final int TOP_START = 0x7f080015;

  /**
   * Translate (0x7f080016) is the last name that begins with a capital. All 23 capitalised names
   * occupy positions 0 through 22, ahead of every lowercase name.
   */
  public static final int Translate = 0x7f080016;

  /**
   * accelerate opens the lowercase names at 0x7f080017, which is position 23, directly after
   * Translate.
   */
  public static final int accelerate = 0x7f080017;

  /**
   * accessibility_action_clickable_span (0x7f080018) sorts ahead of the whole
   * accessibility_custom_action_ group because 'a' in "action" is below 'c' in "custom".
   */
  public static final int accessibility_action_clickable_span = 0x7f080018;

  /**
   * The numbered accessibility_custom_action_ constants are ordered by text, not by number. The 32
   * of them fill 0x7f080019 through 0x7f080038. Because of the text ordering, adding n to action_0
   * does not reach action_n.
   */
  public static final int accessibility_custom_action_0 = 0x7f080019;

  public static final int accessibility_custom_action_1 = 0x7f08001a;

  /**
   * action_10 (0x7f08001b) comes straight after action_1 (0x7f08001a), since "10" sorts before "2"
   * as text. So action_0 + 2 lands on action_10, not on action_2.
   */
  public static final int accessibility_custom_action_10 = 0x7f08001b;

  public static final int accessibility_custom_action_11 = 0x7f08001c;

  public static final int accessibility_custom_action_12 = 0x7f08001d;

  public static final int accessibility_custom_action_13 = 0x7f08001e;

  public static final int accessibility_custom_action_14 = 0x7f08001f;

  public static final int accessibility_custom_action_15 = 0x7f080020;

  public static final int accessibility_custom_action_16 = 0x7f080021;

  public static final int accessibility_custom_action_17 = 0x7f080022;

  public static final int accessibility_custom_action_18 = 0x7f080023;

  public static final int accessibility_custom_action_19 = 0x7f080024;

  /**
   * action_2 takes 0x7f080025 only after the ten names action_10 through action_19 (0x7f08001b to
   * 0x7f080024) have been placed.
   */
  public static final int accessibility_custom_action_2 = 0x7f080025;

  public static final int accessibility_custom_action_20 = 0x7f080026;

  public static final int accessibility_custom_action_21 = 0x7f080027;

  public static final int accessibility_custom_action_22 = 0x7f080028;

  public static final int accessibility_custom_action_23 = 0x7f080029;

  public static final int accessibility_custom_action_24 = 0x7f08002a;

  public static final int accessibility_custom_action_25 = 0x7f08002b;

  public static final int accessibility_custom_action_26 = 0x7f08002c;

  public static final int accessibility_custom_action_27 = 0x7f08002d;

  public static final int accessibility_custom_action_28 = 0x7f08002e;

  public static final int accessibility_custom_action_29 = 0x7f08002f;

  public static final int accessibility_custom_action_3 = 0x7f080030;

  public static final int accessibility_custom_action_30 = 0x7f080031;

  /**
   * action_31 (0x7f080032) is the highest numbered suffix. It is still followed by action_4
   * through action_9, because a single leading '4' sorts after "31".
   */
  public static final int accessibility_custom_action_31 = 0x7f080032;

  public static final int accessibility_custom_action_4 = 0x7f080033;

  public static final int accessibility_custom_action_5 = 0x7f080034;

  public static final int accessibility_custom_action_6 = 0x7f080035;

  public static final int accessibility_custom_action_7 = 0x7f080036;

  public static final int accessibility_custom_action_8 = 0x7f080037;

  /**
   * action_9 closes the group at 0x7f080038. That is 0x7f080038 − 0x7f080019 + 1 = 32 values,
   * matching suffixes 0 through 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f080038;

  /**
   * The act_ names (0x7f080039 to 0x7f08003c) precede action0, because '_' (95) is below 'i' (105)
   * at the fourth character.
   */
  public static final int act_discover_web_main_view = 0x7f080039;

  public static final int act_fm_layout_history_view = 0x7f08003a;

  public static final int act_push_web_view = 0x7f08003b;

  public static final int act_sound_layout_btn_switch = 0x7f08003c;

  /**
   * action0 (0x7f08003d) comes before actionDown, because the digit '0' (48) is below 'D' (68).
   */
  public static final int action0 = 0x7f08003d;

  public static final int actionDown = 0x7f08003e;

  public static final int actionDownUp = 0x7f08003f;

  /**
   * actionUp (0x7f080040) precedes action_bar (0x7f080041), because the capital 'U' is below '_'.
   * Every camel-case action name therefore comes before the underscore names.
   */
  public static final int actionUp = 0x7f080040;

  public static final int action_bar = 0x7f080041;

  public static final int action_bar_activity_content = 0x7f080042;

  public static final int action_bar_container = 0x7f080043;

  public static final int action_bar_root = 0x7f080044;

  public static final int action_bar_spinner = 0x7f080045;

  public static final int action_bar_subtitle = 0x7f080046;

  public static final int action_bar_title = 0x7f080047;

  public static final int action_container = 0x7f080048;

  public static final int action_context_bar = 0x7f080049;

  public static final int action_divider = 0x7f08004a;

  public static final int action_image = 0x7f08004b;

  public static final int action_menu_divider = 0x7f08004c;

  public static final int action_menu_presenter = 0x7f08004d;

  public static final int action_mode_bar = 0x7f08004e;

  public static final int action_mode_bar_stub = 0x7f08004f;

  public static final int action_mode_close_button = 0x7f080050;

  public static final int action_text = 0x7f080051;

  public static final int actions = 0x7f080052;

  public static final int activity_chooser_view_content = 0x7f080053;

  public static final int add = 0x7f080054;

  public static final int adjust_height = 0x7f080055;

  public static final int adjust_width = 0x7f080056;

  public static final int alertTitle = 0x7f080057;

  public static final int aligned = 0x7f080058;

  public static final int all = 0x7f080059;

  public static final int allStates = 0x7f08005a;

  public static final int always = 0x7f08005b;

  public static final int animateToEnd = 0x7f08005c;

  public static final int animateToStart = 0x7f08005d;

  public static final int antiClockwise = 0x7f08005e;

  public static final int anticipate = 0x7f08005f;

  public static final int arc = 0x7f080060;

  public static final int asConfigured = 0x7f080061;

  public static final int async = 0x7f080062;

  public static final int audioBg = 0x7f080063;

  public static final int auto = 0x7f080064;

  public static final int autoComplete = 0x7f080065;

  public static final int autoCompleteToEnd = 0x7f080066;

  public static final int autoCompleteToStart = 0x7f080067;

  public static final int back = 0x7f080068;

  public static final int barrier = 0x7f080069;

  public static final int baseline = 0x7f08006a;

  public static final int beginOnFirstDraw = 0x7f08006b;

  public static final int beginning = 0x7f08006c;

  public static final int bestChoice = 0x7f08006d;

  public static final int blocking = 0x7f08006e;

  public static final int bottom = 0x7f08006f;

  public static final int bottomLine = 0x7f080070;

  public static final int bounce = 0x7f080071;

  public static final int bounceBoth = 0x7f080072;

  public static final int bounceEnd = 0x7f080073;

  public static final int bounceStart = 0x7f080074;

  /**
   * btnSwitch (0x7f080075) sorts ahead of btn_neg, because 'S' (83) is below '_' (95).
   */
  public static final int btnSwitch = 0x7f080075;

  /**
   * btn_neg (0x7f080076) and btn_negative (0x7f080077) are separate values. The shorter name comes
   * first because it is a prefix of the longer one.
   */
  public static final int btn_neg = 0x7f080076;

  public static final int btn_negative = 0x7f080077;

  public static final int btn_pos = 0x7f080078;

  public static final int btn_scan = 0x7f080079;

  public static final int buttonPanel = 0x7f08007a;

  public static final int cache_measures = 0x7f08007b;

  public static final int callMeasure = 0x7f08007c;

  public static final int calledOperationGroup = 0x7f08007d;

  public static final int calledSwitchGroup = 0x7f08007e;

  public static final int callerAudioOperationGroup = 0x7f08007f;

  public static final int callerOperationGroup = 0x7f080080;

  public static final int callerSwitchGroup = 0x7f080081;

  public static final int cancel_action = 0x7f080082;

  public static final int cancel_button = 0x7f080083;

  public static final int carryVelocity = 0x7f080084;

  public static final int center = 0x7f080085;

  public static final int center_horizontal = 0x7f080086;

  public static final int center_vertical = 0x7f080087;

  public static final int chain = 0x7f080088;

  public static final int chain2 = 0x7f080089;

  public static final int chains = 0x7f08008a;

  public static final int checkbox = 0x7f08008b;

  public static final int checked = 0x7f08008c;

  /**
   * chip (0x7f08008d) is followed by chip1, chip2 and chip3 at 0x7f08008e to 0x7f080090, then by
   * chip_group at 0x7f080091. Digits sort below '_', so the numbered names sit between the bare
   * name and the underscore name.
   */
  public static final int chip = 0x7f08008d;

  public static final int chip1 = 0x7f08008e;

  public static final int chip2 = 0x7f08008f;

  public static final int chip3 = 0x7f080090;

  public static final int chip_group = 0x7f080091;

  public static final int chronometer = 0x7f080092;

  public static final int circle_center = 0x7f080093;

  /**
   * clRoot (0x7f080094), cl_button_panel (0x7f080095) and cl_root (0x7f080096) are three distinct
   * values. 'R' is below '_', and '_' is below the 'a' of classic (0x7f080097), which gives this
   * order.
   */
  public static final int clRoot = 0x7f080094;

  public static final int cl_button_panel = 0x7f080095;

  public static final int cl_root = 0x7f080096;

  public static final int classic = 0x7f080097;

  public static final int clear_text = 0x7f080098;

  public static final int clip_horizontal = 0x7f080099;

  public static final int clip_vertical = 0x7f08009a;

  public static final int clockwise = 0x7f08009b;

  public static final int closest = 0x7f08009c;

  public static final int collapseActionView = 0x7f08009d;

  public static final int compatible = 0x7f08009e;

  public static final int compress = 0x7f08009f;

  public static final int confirm_button = 0x7f0800a0;

  public static final int constraint = 0x7f0800a1;

  public static final int container = 0x7f0800a2;

  public static final int content = 0x7f0800a3;

  public static final int contentPanel = 0x7f0800a4;

  public static final int contentText = 0x7f0800a5;

  public static final int contiguous = 0x7f0800a6;

  public static final int continuousVelocity = 0x7f0800a7;

  public static final int coordinator = 0x7f0800a8;

  public static final int cos = 0x7f0800a9;

  public static final int counterclockwise = 0x7f0800aa;

  public static final int currentState = 0x7f0800ab;

  public static final int custom = 0x7f0800ac;

  public static final int customPanel = 0x7f0800ad;

  public static final int cut = 0x7f0800ae;

  public static final int dark = 0x7f0800af;

  public static final int dataBinding = 0x7f0800b0;

  public static final int date_picker_actions = 0x7f0800b1;

  public static final int decelerate = 0x7f0800b2;

  public static final int decelerateAndComplete = 0x7f0800b3;

  public static final int decor_content_parent = 0x7f0800b4;

  public static final int default_activity_button = 0x7f0800b5;

  public static final int deltaRelative = 0x7f0800b6;

  public static final int dependency_ordering = 0x7f0800b7;

  public static final int design_bottom_sheet = 0x7f0800b8;

  public static final int design_menu_item_action_area = 0x7f0800b9;

  public static final int design_menu_item_action_area_stub = 0x7f0800ba;

  public static final int design_menu_item_text = 0x7f0800bb;

  public static final int design_navigation_view = 0x7f0800bc;

  public static final int dialog_button = 0x7f0800bd;

  public static final int dimensions = 0x7f0800be;

  public static final int direct = 0x7f0800bf;

  public static final int disableHome = 0x7f0800c0;

  public static final int disableIntraAutoTransition = 0x7f0800c1;

  public static final int disablePostScroll = 0x7f0800c2;

  public static final int disableScroll = 0x7f0800c3;

  public static final int disjoint = 0x7f0800c4;

  public static final int divide = 0x7f0800c5;

  public static final int divide_vertical = 0x7f0800c6;

  /**
   * The eight drag constants run Anticlockwise, Clockwise, Down, End, Left, Right, Start and Up.
   * They take the values 0x7f0800c7 through 0x7f0800ce, ordered by the capital letter after
   * "drag".
   */
  public static final int dragAnticlockwise = 0x7f0800c7;

  public static final int dragClockwise = 0x7f0800c8;

  public static final int dragDown = 0x7f0800c9;

  public static final int dragEnd = 0x7f0800ca;

  public static final int dragLeft = 0x7f0800cb;

  public static final int dragRight = 0x7f0800cc;

  public static final int dragStart = 0x7f0800cd;

  public static final int dragUp = 0x7f0800ce;

  public static final int draw_view = 0x7f0800cf;

  public static final int dropdown_menu = 0x7f0800d0;

  public static final int easeIn = 0x7f0800d1;

  public static final int easeInOut = 0x7f0800d2;

  public static final int easeOut = 0x7f0800d3;

  public static final int east = 0x7f0800d4;

  /**
   * edit_code is followed by its spelled-out suffixes in alphabetical order: four 0x7f0800d6, one
   * 0x7f0800d7, three 0x7f0800d8, two 0x7f0800d9. As a result, value order does not follow the
   * counting order one, two, three, four.
   */
  public static final int edit_code = 0x7f0800d5;

  public static final int edit_code_four = 0x7f0800d6;

  public static final int edit_code_one = 0x7f0800d7;

  public static final int edit_code_three = 0x7f0800d8;

  public static final int edit_code_two = 0x7f0800d9;

  /**
   * edit_content_et (0x7f0800db) directly follows edit_content (0x7f0800da), because a name always
   * sorts right after any exact prefix of itself that is also present.
   */
  public static final int edit_content = 0x7f0800da;

  public static final int edit_content_et = 0x7f0800db;

  public static final int edit_input = 0x7f0800dc;

  public static final int edit_pwd = 0x7f0800dd;

  public static final int edit_query = 0x7f0800de;

  public static final int edit_text = 0x7f0800df;

  public static final int edit_title_bar = 0x7f0800e0;

  public static final int elastic = 0x7f0800e1;

  public static final int enable_service_text = 0x7f0800e2;

  public static final int end = 0x7f0800e3;

  public static final int endToStart = 0x7f0800e4;

  public static final int end_padder = 0x7f0800e5;

  public static final int enterAlways = 0x7f0800e6;

  public static final int enterAlwaysCollapsed = 0x7f0800e7;

  public static final int exitUntilCollapsed = 0x7f0800e8;

  public static final int expand_activities_button = 0x7f0800e9;

  public static final int expanded_menu = 0x7f0800ea;

  public static final int fade = 0x7f0800eb;

  public static final int fill = 0x7f0800ec;

  public static final int fillCenter = 0x7f0800ed;

  public static final int fillEnd = 0x7f0800ee;

  public static final int fillStart = 0x7f0800ef;

  public static final int fill_horizontal = 0x7f0800f0;

  public static final int fill_vertical = 0x7f0800f1;

  public static final int filled = 0x7f0800f2;

  public static final int first_picker = 0x7f0800f3;

  public static final int fitCenter = 0x7f0800f4;

  public static final int fitEnd = 0x7f0800f5;

  public static final int fitStart = 0x7f0800f6;

  public static final int fitToContents = 0x7f0800f7;

  public static final int fixed = 0x7f0800f8;

  public static final int flUserAvatar = 0x7f0800f9;

  public static final int flip = 0x7f0800fa;

  public static final int floatAudioGroup = 0x7f0800fb;

  public static final int float_audioView = 0x7f0800fc;

  public static final int float_video_local = 0x7f0800fd;

  public static final int float_video_remote = 0x7f0800fe;

  public static final int floating = 0x7f0800ff;

  public static final int focusFlag = 0x7f080100;

  public static final int forever = 0x7f080101;

  /**
   * The three frag_me_ constants (scroll_view, text_user_name, user_head) are consecutive at
   * 0x7f080102 to 0x7f080104.
   */
  public static final int frag_me_scroll_view = 0x7f080102;

  public static final int frag_me_text_user_name = 0x7f080103;

  public static final int frag_me_user_head = 0x7f080104;

  public static final int fragment_container_view_tag = 0x7f080105;

  public static final int front = 0x7f080106;

  public static final int frost = 0x7f080107;

  public static final int ghost_view = 0x7f080108;

  public static final int ghost_view_holder = 0x7f080109;

  public static final int gl_horizontal_bottom = 0x7f08010a;

  public static final int gl_horizontal_top = 0x7f08010b;

  public static final int glide_custom_view_target_tag = 0x7f08010c;

  public static final int gone = 0x7f08010d;

  public static final int graph = 0x7f08010e;

  public static final int graph_wrap = 0x7f08010f;

  public static final int grid = 0x7f080110;

  public static final int group_divider = 0x7f080111;

  public static final int group_inviting = 0x7f080112;

  public static final int grouping = 0x7f080113;

  public static final int groups = 0x7f080114;

  public static final int guideline = 0x7f080115;

  public static final int header_title = 0x7f080116;

  public static final int hideable = 0x7f080117;

  public static final int home = 0x7f080118;

  public static final int homeAsUp = 0x7f080119;

  public static final int honorRequest = 0x7f08011a;

  public static final int horizontal_only = 0x7f08011b;

  public static final int icon = 0x7f08011c;

  public static final int icon_group = 0x7f08011d;

  public static final int icon_only = 0x7f08011e;

  public static final int ifRoom = 0x7f08011f;

  public static final int ignore = 0x7f080120;

  public static final int ignoreRequest = 0x7f080121;

  public static final int image = 0x7f080122;

  public static final int imageView = 0x7f080123;

  public static final int image_agreement_check = 0x7f080124;

  public static final int image_arrow = 0x7f080125;

  public static final int image_browse = 0x7f080126;

  /**
   * The sixteen image_btn_ constants fill 0x7f080127 (image_btn_add) through 0x7f080136
   * (image_btn_switch) without interruption.
   */
  public static final int image_btn_add = 0x7f080127;

  public static final int image_btn_close = 0x7f080128;

  public static final int image_btn_delete = 0x7f080129;

  public static final int image_btn_eye = 0x7f08012a;

  public static final int image_btn_is_enable_look_answer = 0x7f08012b;

  public static final int image_btn_is_enable_use_screen = 0x7f08012c;

  public static final int image_btn_is_look_report = 0x7f08012d;

  public static final int image_btn_is_manual_open = 0x7f08012e;

  public static final int image_btn_is_sit_pose_notify = 0x7f08012f;

  public static final int image_btn_is_study_process_open = 0x7f080130;

  public static final int image_btn_isopen_protect_eye = 0x7f080131;

  public static final int image_btn_next = 0x7f080132;

  public static final int image_btn_photo = 0x7f080133;

  public static final int image_btn_pre = 0x7f080134;

  public static final int image_btn_server_center = 0x7f080135;

  public static final int image_btn_switch = 0x7f080136;

  public static final int image_check = 0x7f080137;

  public static final int image_cover = 0x7f080138;

  public static final int image_custom_loading_icon = 0x7f080139;

  public static final int image_logo = 0x7f08013a;

  public static final int image_new_btn_go_back = 0x7f08013b;

  public static final int image_result = 0x7f08013c;

  public static final int image_state = 0x7f08013d;

  public static final int image_toolbar_right_icon_1 = 0x7f08013e;

  public static final int image_toolbar_right_icon_2 = 0x7f08013f;

  /**
   * image_user_head_img (0x7f080140) is the last image_ name. img_audio_back follows at 0x7f080141
   * because "ima" sorts before "img".
   */
  public static final int image_user_head_img = 0x7f080140;

  public static final int img_audio_back = 0x7f080141;

  public static final int img_camera = 0x7f080142;

  public static final int img_dialing = 0x7f080143;

  public static final int img_handsfree = 0x7f080144;

  /**
   * img_hangup (0x7f080145), ivHangUp (0x7f08016c) and iv_hangup (0x7f08017e) are three
   * independent values. They differ in spelling and case, not in meaning that the code can check.
   */
  public static final int img_hangup = 0x7f080145;

  public static final int img_head = 0x7f080146;

  public static final int img_line = 0x7f080147;

  public static final int img_loading = 0x7f080148;

  public static final int img_mute = 0x7f080149;

  public static final int img_video_back = 0x7f08014a;

  public static final int immediateStop = 0x7f08014b;

  public static final int immersion_fits_layout_overlap = 0x7f08014c;

  public static final int immersion_navigation_bar_view = 0x7f08014d;

  public static final int immersion_status_bar_view = 0x7f08014e;

  public static final int included = 0x7f08014f;

  public static final int indicator_container = 0x7f080150;

  public static final int info = 0x7f080151;

  public static final int invisible = 0x7f080152;

  public static final int inward = 0x7f080153;

  public static final int italic = 0x7f080154;

  /**
   * item1 through item4 are consecutive at 0x7f080155 to 0x7f080158. Single-digit suffixes sort in
   * numeric order, and these sort before item_server_center_ because digits are below '_'.
   */
  public static final int item1 = 0x7f080155;

  public static final int item2 = 0x7f080156;

  public static final int item3 = 0x7f080157;

  public static final int item4 = 0x7f080158;

  /**
   * The seven item_server_center_ constants run from 0x7f080159 to 0x7f08015f, ordered by the text
   * after the shared prefix.
   */
  public static final int item_server_center_image_admin_msg = 0x7f080159;

  public static final int item_server_center_image_user_msg = 0x7f08015a;

  public static final int item_server_center_text_admin_date = 0x7f08015b;

  public static final int item_server_center_text_admin_msg = 0x7f08015c;

  public static final int item_server_center_text_user_date = 0x7f08015d;

  public static final int item_server_center_text_user_msg = 0x7f08015e;

  public static final int item_server_center_user_head = 0x7f08015f;

  public static final int item_touch_helper_previous_elevation = 0x7f080160;

  /**
   * The 25 camel-case iv names run from ivAccept (0x7f080161) to ivUserInnerAvatar (0x7f080179).
   * All of them precede the nine iv_ names, because capitals sort below '_'.
   */
  public static final int ivAccept = 0x7f080161;

  public static final int ivAvatar = 0x7f080162;

  public static final int ivBg = 0x7f080163;

  public static final int ivBigVideoShade = 0x7f080164;

  public static final int ivCallChannelTypeChange = 0x7f080165;

  public static final int ivCallMuteAudio = 0x7f080166;

  public static final int ivCallSpeaker = 0x7f080167;

  public static final int ivCallSwitchType = 0x7f080168;

  public static final int ivCancel = 0x7f080169;

  public static final int ivFlashlight = 0x7f08016a;

  public static final int ivFloatingWindow = 0x7f08016b;

  public static final int ivHangUp = 0x7f08016c;

  public static final int ivInviteUsers = 0x7f08016d;

  public static final int ivMuteAudio = 0x7f08016e;

  public static final int ivMuteSpeaker = 0x7f08016f;

  public static final int ivMuteVideo = 0x7f080170;

  public static final int ivPhoneIcon = 0x7f080171;

  public static final int ivReject = 0x7f080172;

  public static final int ivSmallVideoShade = 0x7f080173;

  public static final int ivSwitchCamera = 0x7f080174;

  public static final int ivSwitchTipClose = 0x7f080175;

  public static final int ivSwitchType = 0x7f080176;

  public static final int ivUserAvatar = 0x7f080177;

  public static final int ivUserAvatarBlur = 0x7f080178;

  public static final int ivUserInnerAvatar = 0x7f080179;

  /**
   * iv_audio_input (0x7f08017a) opens the underscore iv_ names, which end with iv_virtual_blur at
   * 0x7f080182.
   */
  public static final int iv_audio_input = 0x7f08017a;

  public static final int iv_avatar = 0x7f08017b;

  public static final int iv_dialing = 0x7f08017c;

  public static final int iv_handsfree = 0x7f08017d;

  public static final int iv_hangup = 0x7f08017e;

  public static final int iv_mute = 0x7f08017f;

  public static final int iv_sponsor_avatar = 0x7f080180;

  public static final int iv_user = 0x7f080181;

  public static final int iv_virtual_blur = 0x7f080182;

  public static final int jumpToEnd = 0x7f080183;

  public static final int jumpToStart = 0x7f080184;

  public static final int labeled = 0x7f080185;

  public static final int layout = 0x7f080186;

  public static final int layout_info_view = 0x7f080187;

  public static final int layout_main_body = 0x7f080188;

  public static final int layout_msg_body = 0x7f080189;

  public static final int left = 0x7f08018a;

  public static final int leftToRight = 0x7f08018b;

  public static final int legacy = 0x7f08018c;

  public static final int light = 0x7f08018d;

  public static final int line = 0x7f08018e;

  /**
   * line1 (0x7f08018f) is immediately followed by line3 (0x7f080190), because no line2 exists.
   * Their values differ by one even though the suffixes differ by two.
   */
  public static final int line1 = 0x7f08018f;

  public static final int line3 = 0x7f080190;

  public static final int lineH = 0x7f080191;

  public static final int lineV = 0x7f080192;

  /**
   * line_code_ follows the same spelled-out ordering as edit_code_: four 0x7f080193, one
   * 0x7f080194, three 0x7f080195, two 0x7f080196.
   */
  public static final int line_code_four = 0x7f080193;

  public static final int line_code_one = 0x7f080194;

  public static final int line_code_three = 0x7f080195;

  public static final int line_code_two = 0x7f080196;

  public static final int linear = 0x7f080197;

  public static final int listMode = 0x7f080198;

  public static final int list_item = 0x7f080199;

  /**
   * llOnTheCallOperation (0x7f08019a) sits before every ll_ name, because 'O' is below '_'. The
   * ll_ names then run from 0x7f08019b to 0x7f0801b2.
   */
  public static final int llOnTheCallOperation = 0x7f08019a;

  public static final int ll_action_view = 0x7f08019b;

  public static final int ll_agreement_view = 0x7f08019c;

  public static final int ll_alert = 0x7f08019d;

  public static final int ll_audio_toolbar = 0x7f08019e;

  public static final int ll_background = 0x7f08019f;

  public static final int ll_bottom_view = 0x7f0801a0;

  public static final int ll_btn_chat = 0x7f0801a1;

  public static final int ll_btn_video_call = 0x7f0801a2;

  public static final int ll_code_view = 0x7f0801a3;

  public static final int ll_dialing = 0x7f0801a4;

  public static final int ll_edit_input = 0x7f0801a5;

  public static final int ll_handsfree = 0x7f0801a6;

  public static final int ll_hangup = 0x7f0801a7;

  public static final int ll_img_container = 0x7f0801a8;

  public static final int ll_input_view = 0x7f0801a9;

  public static final int ll_mute = 0x7f0801aa;

  public static final int ll_no_bind_view = 0x7f0801ab;

  public static final int ll_open_camera = 0x7f0801ac;

  public static final int ll_right_view = 0x7f0801ad;

  public static final int ll_switch_audio_call = 0x7f0801ae;

  public static final int ll_tool_bar = 0x7f0801af;

  public static final int ll_upload_view = 0x7f0801b0;

  public static final int ll_video_toolbar = 0x7f0801b1;

  public static final int ll_word_view = 0x7f0801b2;

  /**
   * The load_more_ constants are consecutive from 0x7f0801b3 to 0x7f0801b6. load_more_loading_view
   * comes last because "loading" sorts after "load_" ('i' is above '_').
   */
  public static final int load_more_load_complete_view = 0x7f0801b3;

  public static final int load_more_load_end_view = 0x7f0801b4;

  public static final int load_more_load_fail_view = 0x7f0801b5;

  public static final int load_more_loading_view = 0x7f0801b6;

  public static final int loading_progress = 0x7f0801b7;

  public static final int loading_text = 0x7f0801b8;

  public static final int masked = 0x7f0801b9;

  public static final int match_constraint = 0x7f0801ba;

  /**
   * match_parent (0x7f0801bb) is directly followed by material_clock_display (0x7f0801bc), because
   * 'c' is below 'e' at the fourth letter.
   */
  public static final int match_parent = 0x7f0801bb;

  public static final int material_clock_display = 0x7f0801bc;

  public static final int material_clock_face = 0x7f0801bd;

  public static final int material_clock_hand = 0x7f0801be;

  public static final int material_clock_period_am_button = 0x7f0801bf;

  public static final int material_clock_period_pm_button = 0x7f0801c0;

  public static final int material_clock_period_toggle = 0x7f0801c1;

  public static final int material_hour_text_input = 0x7f0801c2;

  public static final int material_hour_tv = 0x7f0801c3;

  public static final int material_label = 0x7f0801c4;

  public static final int material_minute_text_input = 0x7f0801c5;

  public static final int material_minute_tv = 0x7f0801c6;

  public static final int material_textinput_timepicker = 0x7f0801c7;

  public static final int material_timepicker_cancel_button = 0x7f0801c8;

  public static final int material_timepicker_container = 0x7f0801c9;

  public static final int material_timepicker_edit_text = 0x7f0801ca;

  public static final int material_timepicker_mode_button = 0x7f0801cb;

  public static final int material_timepicker_ok_button = 0x7f0801cc;

  public static final int material_timepicker_view = 0x7f0801cd;

  public static final int material_value_index = 0x7f0801ce;

  public static final int media_actions = 0x7f0801cf;

  public static final int media_controller_compat_view_tag = 0x7f0801d0;

  public static final int menu_pop_list = 0x7f0801d1;

  public static final int message = 0x7f0801d2;

  public static final int middle = 0x7f0801d3;

  public static final int mini = 0x7f0801d4;

  public static final int mixed = 0x7f0801d5;

  public static final int month_grid = 0x7f0801d6;

  public static final int month_navigation_bar = 0x7f0801d7;

  public static final int month_navigation_fragment_toggle = 0x7f0801d8;

  public static final int month_navigation_next = 0x7f0801d9;

  public static final int month_navigation_previous = 0x7f0801da;

  public static final int month_title = 0x7f0801db;

  public static final int motion_base = 0x7f0801dc;

  /**
   * The 23 mtrl_ constants span 0x7f0801dd (mtrl_anchor_parent) to 0x7f0801f3
   * (mtrl_view_tag_bottom_padding).
   */
  public static final int mtrl_anchor_parent = 0x7f0801dd;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0801de;

  public static final int mtrl_calendar_days_of_week = 0x7f0801df;

  public static final int mtrl_calendar_frame = 0x7f0801e0;

  public static final int mtrl_calendar_main_pane = 0x7f0801e1;

  public static final int mtrl_calendar_months = 0x7f0801e2;

  public static final int mtrl_calendar_selection_frame = 0x7f0801e3;

  public static final int mtrl_calendar_text_input_frame = 0x7f0801e4;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0801e5;

  public static final int mtrl_card_checked_layer_id = 0x7f0801e6;

  public static final int mtrl_child_content_container = 0x7f0801e7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0801e8;

  public static final int mtrl_motion_snapshot_view = 0x7f0801e9;

  public static final int mtrl_picker_fullscreen = 0x7f0801ea;

  public static final int mtrl_picker_header = 0x7f0801eb;

  public static final int mtrl_picker_header_selection_text = 0x7f0801ec;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0801ed;

  public static final int mtrl_picker_header_toggle = 0x7f0801ee;

  public static final int mtrl_picker_text_input_date = 0x7f0801ef;

  public static final int mtrl_picker_text_input_range_end = 0x7f0801f0;

  public static final int mtrl_picker_text_input_range_start = 0x7f0801f1;

  public static final int mtrl_picker_title_text = 0x7f0801f2;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0801f3;

  public static final int multiply = 0x7f0801f4;

  public static final int name = 0x7f0801f5;

  /**
   * The six navigation_bar_item_ constants take 0x7f0801f6 through 0x7f0801fb.
   * navigation_header_container follows at 0x7f0801fc because 'b' is below 'h'.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0801f6;

  public static final int navigation_bar_item_icon_container = 0x7f0801f7;

  public static final int navigation_bar_item_icon_view = 0x7f0801f8;

  public static final int navigation_bar_item_labels_group = 0x7f0801f9;

  public static final int navigation_bar_item_large_label_view = 0x7f0801fa;

  public static final int navigation_bar_item_small_label_view = 0x7f0801fb;

  public static final int navigation_header_container = 0x7f0801fc;

  public static final int never = 0x7f0801fd;

  public static final int neverCompleteToEnd = 0x7f0801fe;

  public static final int neverCompleteToStart = 0x7f0801ff;

  public static final int new_message_total_unread = 0x7f080200;

  public static final int noScroll = 0x7f080201;

  public static final int noState = 0x7f080202;

  public static final int none = 0x7f080203;

  public static final int normal = 0x7f080204;

  public static final int north = 0x7f080205;

  public static final int notice_content = 0x7f080206;

  public static final int notice_content_extra = 0x7f080207;

  public static final int notification_background = 0x7f080208;

  public static final int notification_main_column = 0x7f080209;

  public static final int notification_main_column_container = 0x7f08020a;

  /**
   * off (0x7f08020b) precedes on (0x7f08020c) because 'f' is below 'n'.
   * onAttachStateChangeListener (0x7f08020d) follows on as its extension.
   */
  public static final int off = 0x7f08020b;

  public static final int on = 0x7f08020c;

  public static final int onAttachStateChangeListener = 0x7f08020d;

  public static final int onDateChanged = 0x7f08020e;

  public static final int onInterceptTouchReturnSwipe = 0x7f08020f;

  public static final int outline = 0x7f080210;

  public static final int outward = 0x7f080211;

  public static final int overshoot = 0x7f080212;

  public static final int packed = 0x7f080213;

  /**
   * page_title (0x7f080214) is followed by its seven extensions, through page_title_right_text at
   * 0x7f08021b, with the left_ names before the right_ names.
   */
  public static final int page_title = 0x7f080214;

  public static final int page_title_layout = 0x7f080215;

  public static final int page_title_left_group = 0x7f080216;

  public static final int page_title_left_icon = 0x7f080217;

  public static final int page_title_left_text = 0x7f080218;

  public static final int page_title_right_group = 0x7f080219;

  public static final int page_title_right_icon = 0x7f08021a;

  public static final int page_title_right_text = 0x7f08021b;

  public static final int parallax = 0x7f08021c;

  public static final int parent = 0x7f08021d;

  public static final int parentPanel = 0x7f08021e;

  public static final int parentRelative = 0x7f08021f;

  public static final int parent_matrix = 0x7f080220;

  public static final int password_toggle = 0x7f080221;

  public static final int path = 0x7f080222;

  public static final int pathRelative = 0x7f080223;

  public static final int peekHeight = 0x7f080224;

  public static final int percent = 0x7f080225;

  public static final int performance = 0x7f080226;

  public static final int pin = 0x7f080227;

  public static final int pop_dialog_text = 0x7f080228;

  public static final int pop_menu_icon = 0x7f080229;

  public static final int pop_menu_label = 0x7f08022a;

  public static final int popular = 0x7f08022b;

  public static final int popup_card_description = 0x7f08022c;

  public static final int popup_card_edit = 0x7f08022d;

  public static final int popup_card_positive_btn = 0x7f08022e;

  public static final int popup_card_title = 0x7f08022f;

  public static final int position = 0x7f080230;

  public static final int postLayout = 0x7f080231;

  public static final int previewView = 0x7f080232;

  public static final int profile_icon = 0x7f080233;

  public static final int profile_icon_group = 0x7f080234;

  public static final int progress_bar_audio = 0x7f080235;

  public static final int progress_circular = 0x7f080236;

  public static final int progress_horizontal = 0x7f080237;

  public static final int push_big_bigtext_defaultView = 0x7f080238;

  public static final int push_big_bigview_defaultView = 0x7f080239;

  public static final int push_big_defaultView = 0x7f08023a;

  public static final int push_big_notification = 0x7f08023b;

  public static final int push_big_notification_content = 0x7f08023c;

  public static final int push_big_notification_date = 0x7f08023d;

  public static final int push_big_notification_icon = 0x7f08023e;

  /**
   * push_big_notification_icon2 (0x7f08023f) follows push_big_notification_icon (0x7f08023e) and
   * precedes push_big_notification_title, because 'i' is below 't'.
   */
  public static final int push_big_notification_icon2 = 0x7f08023f;

  public static final int push_big_notification_title = 0x7f080240;

  public static final int push_big_pic_default_Content = 0x7f080241;

  public static final int push_big_text_notification_area = 0x7f080242;

  public static final int push_pure_bigview_banner = 0x7f080243;

  public static final int push_pure_bigview_expanded = 0x7f080244;

  public static final int push_pure_close = 0x7f080245;

  public static final int radio = 0x7f080246;

  public static final int ratio = 0x7f080247;

  public static final int rectangles = 0x7f080248;

  public static final int recycler_view = 0x7f080249;

  public static final int refresh_layout = 0x7f08024a;

  public static final int reverseSawtooth = 0x7f08024b;

  public static final int right = 0x7f08024c;

  public static final int rightArrow = 0x7f08024d;

  public static final int rightToLeft = 0x7f08024e;

  public static final int right_icon = 0x7f08024f;

  public static final int right_side = 0x7f080250;

  public static final int rising_water = 0x7f080251;

  public static final int rl_body_view = 0x7f080252;

  /**
   * The 29 rl_btn_ constants occupy 0x7f080253 through 0x7f08026f, in plain alphabetical order of
   * their suffixes.
   */
  public static final int rl_btn_about_me = 0x7f080253;

  public static final int rl_btn_check_update = 0x7f080254;

  public static final int rl_btn_child_info = 0x7f080255;

  public static final int rl_btn_clear_cache = 0x7f080256;

  public static final int rl_btn_company_honor = 0x7f080257;

  public static final int rl_btn_company_info = 0x7f080258;

  public static final int rl_btn_contact_us = 0x7f080259;

  public static final int rl_btn_eye = 0x7f08025a;

  public static final int rl_btn_fm = 0x7f08025b;

  public static final int rl_btn_good_comment = 0x7f08025c;

  public static final int rl_btn_grade = 0x7f08025d;

  public static final int rl_btn_head_img = 0x7f08025e;

  public static final int rl_btn_info = 0x7f08025f;

  public static final int rl_btn_light = 0x7f080260;

  public static final int rl_btn_logout_account = 0x7f080261;

  public static final int rl_btn_nick_name = 0x7f080262;

  public static final int rl_btn_parent = 0x7f080263;

  public static final int rl_btn_picture_book = 0x7f080264;

  public static final int rl_btn_protect_eye = 0x7f080265;

  public static final int rl_btn_report = 0x7f080266;

  public static final int rl_btn_screen = 0x7f080267;

  public static final int rl_btn_server_center = 0x7f080268;

  public static final int rl_btn_setting = 0x7f080269;

  public static final int rl_btn_sex = 0x7f08026a;

  public static final int rl_btn_sjxl = 0x7f08026b;

  public static final int rl_btn_tool_setting = 0x7f08026c;

  public static final int rl_btn_update_pwd = 0x7f08026d;

  public static final int rl_btn_xsxl = 0x7f08026e;

  public static final int rl_btn_ydxl = 0x7f08026f;

  public static final int rl_content_view = 0x7f080270;

  public static final int rl_edit_view = 0x7f080271;

  public static final int rl_expired_date = 0x7f080272;

  public static final int rl_item = 0x7f080273;

  public static final int rl_title = 0x7f080274;

  public static final int rotate = 0x7f080275;

  public static final int rounded = 0x7f080276;

  public static final int row_index_key = 0x7f080277;

  public static final int rvItemUserGroup = 0x7f080278;

  public static final int rvUserAvatar = 0x7f080279;

  public static final int rv_child = 0x7f08027a;

  public static final int rv_device = 0x7f08027b;

  public static final int rv_home_work = 0x7f08027c;

  public static final int rv_parent = 0x7f08027d;

  public static final int rv_upload = 0x7f08027e;

  public static final int rv_work = 0x7f08027f;

  public static final int save_non_transition_alpha = 0x7f080280;

  public static final int save_overlay_view = 0x7f080281;

  public static final int sawtooth = 0x7f080282;

  public static final int scale = 0x7f080283;

  public static final int screen = 0x7f080284;

  /**
   * The scroll family runs scroll 0x7f080285, scrollIndicatorDown, scrollIndicatorUp, scrollView
   * 0x7f080288, scroll_info_view, scroll_view 0x7f08028a, and then scrollable 0x7f08028b. The 'a'
   * in scrollable is above '_'.
   */
  public static final int scroll = 0x7f080285;

  public static final int scrollIndicatorDown = 0x7f080286;

  public static final int scrollIndicatorUp = 0x7f080287;

  public static final int scrollView = 0x7f080288;

  public static final int scroll_info_view = 0x7f080289;

  public static final int scroll_view = 0x7f08028a;

  public static final int scrollable = 0x7f08028b;

  public static final int search_badge = 0x7f08028c;

  public static final int search_bar = 0x7f08028d;

  public static final int search_button = 0x7f08028e;

  public static final int search_close_btn = 0x7f08028f;

  public static final int search_edit_frame = 0x7f080290;

  public static final int search_go_btn = 0x7f080291;

  public static final int search_mag_icon = 0x7f080292;

  public static final int search_plate = 0x7f080293;

  public static final int search_src_text = 0x7f080294;

  public static final int search_voice_btn = 0x7f080295;

  public static final int second_picker = 0x7f080296;

  public static final int seek_bar = 0x7f080297;

  public static final int select_dialog_listview = 0x7f080298;

  public static final int select_list = 0x7f080299;

  public static final int selected = 0x7f08029a;

  public static final int selected_icon = 0x7f08029b;

  public static final int selection_type = 0x7f08029c;

  public static final int shade_sponsor = 0x7f08029d;

  public static final int sharedValueSet = 0x7f08029e;

  public static final int sharedValueUnset = 0x7f08029f;

  public static final int shortcut = 0x7f0802a0;

  public static final int showCustom = 0x7f0802a1;

  public static final int showHome = 0x7f0802a2;

  public static final int showTitle = 0x7f0802a3;

  public static final int sin = 0x7f0802a4;

  public static final int skipCollapsed = 0x7f0802a5;

  public static final int skipped = 0x7f0802a6;

  public static final int slide = 0x7f0802a7;

  public static final int snackbar_action = 0x7f0802a8;

  public static final int snackbar_text = 0x7f0802a9;

  public static final int snap = 0x7f0802aa;

  public static final int snapMargins = 0x7f0802ab;

  public static final int south = 0x7f0802ac;

  public static final int spacer = 0x7f0802ad;

  public static final int special_effects_controller_view_tag = 0x7f0802ae;

  public static final int spline = 0x7f0802af;

  public static final int split_action_bar = 0x7f0802b0;

  public static final int spread = 0x7f0802b1;

  public static final int spread_inside = 0x7f0802b2;

  public static final int spring = 0x7f0802b3;

  public static final int square = 0x7f0802b4;

  public static final int src_atop = 0x7f0802b5;

  public static final int src_in = 0x7f0802b6;

  public static final int src_over = 0x7f0802b7;

  /**
   * The five srl_classics_ constants take 0x7f0802b8 to 0x7f0802bc. srl_tag follows at 0x7f0802bd
   * because 'c' is below 't'.
   */
  public static final int srl_classics_arrow = 0x7f0802b8;

  public static final int srl_classics_center = 0x7f0802b9;

  public static final int srl_classics_progress = 0x7f0802ba;

  public static final int srl_classics_title = 0x7f0802bb;

  public static final int srl_classics_update = 0x7f0802bc;

  public static final int srl_tag = 0x7f0802bd;

  public static final int standard = 0x7f0802be;

  public static final int start = 0x7f0802bf;

  public static final int startHorizontal = 0x7f0802c0;

  public static final int startToEnd = 0x7f0802c1;

  public static final int startVertical = 0x7f0802c2;

  public static final int staticLayout = 0x7f0802c3;

  public static final int staticPostLayout = 0x7f0802c4;

  public static final int status_bar_latest_event_content = 0x7f0802c5;

  public static final int stop = 0x7f0802c6;

  public static final int stretch = 0x7f0802c7;

  public static final int submenuarrow = 0x7f0802c8;

  public static final int submit_area = 0x7f0802c9;

  public static final int supportScrollUp = 0x7f0802ca;

  public static final int switchTypeTipGroup = 0x7f0802cb;

  public static final int switch_camera = 0x7f0802cc;

  public static final int tabMode = 0x7f0802cd;

  /**
   * The 13 tag_ constants fill 0x7f0802ce through 0x7f0802da without gaps.
   */
  public static final int tag_accessibility_actions = 0x7f0802ce;

  public static final int tag_accessibility_clickable_spans = 0x7f0802cf;

  public static final int tag_accessibility_heading = 0x7f0802d0;

  public static final int tag_accessibility_pane_title = 0x7f0802d1;

  public static final int tag_on_apply_window_listener = 0x7f0802d2;

  public static final int tag_on_receive_content_listener = 0x7f0802d3;

  public static final int tag_on_receive_content_mime_types = 0x7f0802d4;

  public static final int tag_screen_reader_focusable = 0x7f0802d5;

  public static final int tag_state_description = 0x7f0802d6;

  public static final int tag_transition_group = 0x7f0802d7;

  public static final int tag_unhandled_key_event_manager = 0x7f0802d8;

  public static final int tag_unhandled_key_listeners = 0x7f0802d9;

  public static final int tag_window_insets_animation_callback = 0x7f0802da;

  /**
   * The four test_ constants are consecutive from 0x7f0802db to 0x7f0802de, with checkbox names
   * before radiobutton names.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0802db;

  public static final int test_checkbox_app_button_tint = 0x7f0802dc;

  public static final int test_radiobutton_android_button_tint = 0x7f0802dd;

  public static final int test_radiobutton_app_button_tint = 0x7f0802de;

  /**
   * text (0x7f0802df) comes before text2 (0x7f0802e0), and text2 comes before textEnd
   * (0x7f0802e1), because the digit '2' is below the capital 'E'.
   */
  public static final int text = 0x7f0802df;

  public static final int text2 = 0x7f0802e0;

  public static final int textEnd = 0x7f0802e1;

  public static final int textSpacerNoButtons = 0x7f0802e2;

  public static final int textSpacerNoTitle = 0x7f0802e3;

  public static final int textStart = 0x7f0802e4;

  public static final int textTop = 0x7f0802e5;

  public static final int textView = 0x7f0802e6;

  /**
   * textWatcher (0x7f0802e7) is the last camel-case text name. text_agreement follows at
   * 0x7f0802e8 because 'W' is below '_'.
   */
  public static final int textWatcher = 0x7f0802e7;

  public static final int text_agreement = 0x7f0802e8;

  public static final int text_ban_answer = 0x7f0802e9;

  public static final int text_ban_answer_state = 0x7f0802ea;

  public static final int text_ban_function = 0x7f0802eb;

  public static final int text_ban_function_state = 0x7f0802ec;

  public static final int text_ban_screen = 0x7f0802ed;

  public static final int text_ban_screen_state = 0x7f0802ee;

  public static final int text_bind_state = 0x7f0802ef;

  /**
   * The 37 text_btn_ constants run from text_btn_agree (0x7f0802f0) to text_btn_yes (0x7f080314).
   */
  public static final int text_btn_agree = 0x7f0802f0;

  public static final int text_btn_agreement = 0x7f0802f1;

  public static final int text_btn_album = 0x7f0802f2;

  public static final int text_btn_apply_logout = 0x7f0802f3;

  public static final int text_btn_bind = 0x7f0802f4;

  public static final int text_btn_camera = 0x7f0802f5;

  public static final int text_btn_cancel = 0x7f0802f6;

  public static final int text_btn_control = 0x7f0802f7;

  public static final int text_btn_disagree = 0x7f0802f8;

  public static final int text_btn_exit = 0x7f0802f9;

  public static final int text_btn_finish = 0x7f0802fa;

  public static final int text_btn_get_code = 0x7f0802fb;

  public static final int text_btn_home_work = 0x7f0802fc;

  public static final int text_btn_index = 0x7f0802fd;

  public static final int text_btn_login = 0x7f0802fe;

  public static final int text_btn_math = 0x7f0802ff;

  public static final int text_btn_me = 0x7f080300;

  public static final int text_btn_no = 0x7f080301;

  public static final int text_btn_ok = 0x7f080302;

  public static final int text_btn_public = 0x7f080303;

  public static final int text_btn_pwd_login = 0x7f080304;

  public static final int text_btn_record_cancel = 0x7f080305;

  public static final int text_btn_record_ok = 0x7f080306;

  public static final int text_btn_record_play = 0x7f080307;

  public static final int text_btn_send = 0x7f080308;

  public static final int text_btn_setting = 0x7f080309;

  public static final int text_btn_share = 0x7f08030a;

  public static final int text_btn_study_report = 0x7f08030b;

  public static final int text_btn_submit = 0x7f08030c;

  public static final int text_btn_switch_login = 0x7f08030d;

  public static final int text_btn_un_bind = 0x7f08030e;

  public static final int text_btn_update = 0x7f08030f;

  public static final int text_btn_upload_audio = 0x7f080310;

  public static final int text_btn_upload_image = 0x7f080311;

  public static final int text_btn_upload_video = 0x7f080312;

  public static final int text_btn_wrong_question = 0x7f080313;

  public static final int text_btn_yes = 0x7f080314;

  public static final int text_cache_size = 0x7f080315;

  public static final int text_complete_date = 0x7f080316;

  public static final int text_content = 0x7f080317;

  public static final int text_copyright = 0x7f080318;

  public static final int text_custom_loading_title = 0x7f080319;

  public static final int text_down_title = 0x7f08031a;

  public static final int text_expired_date = 0x7f08031b;

  public static final int text_grade = 0x7f08031c;

  public static final int text_grade_name = 0x7f08031d;

  public static final int text_info = 0x7f08031e;

  public static final int text_input_end_icon = 0x7f08031f;

  public static final int text_input_error_icon = 0x7f080320;

  public static final int text_input_start_icon = 0x7f080321;

  public static final int text_length = 0x7f080322;

  public static final int text_me = 0x7f080323;

  public static final int text_monitor = 0x7f080324;

  public static final int text_monitor_state = 0x7f080325;

  public static final int text_name = 0x7f080326;

  public static final int text_nick_name = 0x7f080327;

  public static final int text_no_data_title = 0x7f080328;

  public static final int text_online_state = 0x7f080329;

  public static final int text_parent = 0x7f08032a;

  public static final int text_phone = 0x7f08032b;

  public static final int text_phone_number = 0x7f08032c;

  public static final int text_poor_sit_pose_monitor_interval = 0x7f08032d;

  public static final int text_posture = 0x7f08032e;

  public static final int text_posture_state = 0x7f08032f;

  public static final int text_privacy_info = 0x7f080330;

  public static final int text_privacy_title = 0x7f080331;

  public static final int text_progress = 0x7f080332;

  public static final int text_protect_eye = 0x7f080333;

  public static final int text_protect_eye_state = 0x7f080334;

  public static final int text_relation = 0x7f080335;

  public static final int text_reset_pwd_title = 0x7f080336;

  public static final int text_result = 0x7f080337;

  public static final int text_send_note = 0x7f080338;

  public static final int text_sex = 0x7f080339;

  public static final int text_time = 0x7f08033a;

  public static final int text_title = 0x7f08033b;

  public static final int text_toolbar_right_title = 0x7f08033c;

  public static final int text_toolbar_title = 0x7f08033d;

  public static final int text_user_id = 0x7f08033e;

  public static final int text_version = 0x7f08033f;

  public static final int text_version_info = 0x7f080340;

  public static final int text_version_title = 0x7f080341;

  public static final int text_window_title = 0x7f080342;

  /**
   * textinput_counter (0x7f080343) comes only after every text_ name, ending with
   * text_window_title at 0x7f080342, because 'i' is above '_'.
   */
  public static final int textinput_counter = 0x7f080343;

  public static final int textinput_error = 0x7f080344;

  public static final int textinput_helper_text = 0x7f080345;

  public static final int textinput_placeholder = 0x7f080346;

  public static final int textinput_prefix_text = 0x7f080347;

  public static final int textinput_suffix_text = 0x7f080348;

  public static final int third_picker = 0x7f080349;

  public static final int time = 0x7f08034a;

  public static final int title = 0x7f08034b;

  public static final int titleDividerNoCustom = 0x7f08034c;

  public static final int title_container = 0x7f08034d;

  public static final int title_template = 0x7f08034e;

  public static final int toggle = 0x7f08034f;

  public static final int tool_bar = 0x7f080350;

  public static final int top = 0x7f080351;

  public static final int topPanel = 0x7f080352;

  public static final int top_guide_line = 0x7f080353;

  public static final int top_line = 0x7f080354;

  public static final int touch_outside = 0x7f080355;

  public static final int transitionToEnd = 0x7f080356;

  public static final int transitionToStart = 0x7f080357;

  public static final int transition_current_scene = 0x7f080358;

  public static final int transition_layout_save = 0x7f080359;

  public static final int transition_position = 0x7f08035a;

  public static final int transition_scene_layoutid_cache = 0x7f08035b;

  public static final int transition_transform = 0x7f08035c;

  public static final int triangle = 0x7f08035d;

  /**
   * The three trtc_ constants sit at 0x7f08035e to 0x7f080360.
   */
  public static final int trtc_cloud_view = 0x7f08035e;

  public static final int trtc_layout_manager = 0x7f08035f;

  public static final int trtc_tc_cloud_view = 0x7f080360;

  /**
   * The 18 camel-case tv names run from tvAcceptTip (0x7f080361) to tvUserName (0x7f080372). They
   * come ahead of the underscore tv_ names.
   */
  public static final int tvAcceptTip = 0x7f080361;

  public static final int tvAudioTip = 0x7f080362;

  public static final int tvCallMuteAudioTip = 0x7f080363;

  public static final int tvCallSpeakerTip = 0x7f080364;

  public static final int tvCallSwitchTypeDesc = 0x7f080365;

  public static final int tvCancelTip = 0x7f080366;

  public static final int tvConnectingTip = 0x7f080367;

  public static final int tvCountdown = 0x7f080368;

  public static final int tvOtherCallTip = 0x7f080369;

  public static final int tvOtherCount = 0x7f08036a;

  public static final int tvRejectDesc = 0x7f08036b;

  public static final int tvRemoteVideoCloseTip = 0x7f08036c;

  public static final int tvSwitchTip = 0x7f08036d;

  public static final int tvSwitchTipClose = 0x7f08036e;

  public static final int tvSwitchTypeDesc = 0x7f08036f;

  public static final int tvTipToAccept = 0x7f080370;

  public static final int tvUserInnerAvatar = 0x7f080371;

  public static final int tvUserName = 0x7f080372;

  /**
   * tv_answer (0x7f080373) starts the underscore tv_ names, which end with tv_waiting_response at
   * 0x7f080385.
   */
  public static final int tv_answer = 0x7f080373;

  public static final int tv_hangup = 0x7f080374;

  public static final int tv_inviting_tag = 0x7f080375;

  public static final int tv_message = 0x7f080376;

  public static final int tv_mic = 0x7f080377;

  public static final int tv_name = 0x7f080378;

  public static final int tv_prompt = 0x7f080379;

  public static final int tv_speaker = 0x7f08037a;

  public static final int tv_sponsor_user_name = 0x7f08037b;

  public static final int tv_sponsor_video_tag = 0x7f08037c;

  public static final int tv_time = 0x7f08037d;

  public static final int tv_tip_accept = 0x7f08037e;

  public static final int tv_tip_content = 0x7f08037f;

  public static final int tv_tip_ok = 0x7f080380;

  public static final int tv_tip_reject = 0x7f080381;

  public static final int tv_tip_title = 0x7f080382;

  public static final int tv_title = 0x7f080383;

  public static final int tv_user_name = 0x7f080384;

  public static final int tv_waiting_response = 0x7f080385;

  public static final int unchecked = 0x7f080386;

  public static final int uniform = 0x7f080387;

  public static final int unlabeled = 0x7f080388;

  public static final int up = 0x7f080389;

  /**
   * The ten upush_notification_ constants are consecutive from 0x7f08038a to 0x7f080393.
   */
  public static final int upush_notification_app_name = 0x7f08038a;

  public static final int upush_notification_banner = 0x7f08038b;

  public static final int upush_notification_content = 0x7f08038c;

  public static final int upush_notification_content_layout = 0x7f08038d;

  public static final int upush_notification_date = 0x7f08038e;

  public static final int upush_notification_large_iv = 0x7f08038f;

  public static final int upush_notification_shade_iv = 0x7f080390;

  public static final int upush_notification_small_icon = 0x7f080391;

  public static final int upush_notification_title = 0x7f080392;

  public static final int upush_notification_top_layout = 0x7f080393;

  public static final int useLogo = 0x7f080394;

  public static final int userInfoGroup = 0x7f080395;

  public static final int userVideoView = 0x7f080396;

  public static final int vertical_only = 0x7f080397;

  /**
   * video (0x7f080398) is followed by videoBg and the three videoView names, up to 0x7f08039c.
   * After them comes viewCalleeLayout at 0x7f08039d, because "vid" sorts before "vie".
   */
  public static final int video = 0x7f080398;

  public static final int videoBg = 0x7f080399;

  public static final int videoViewBig = 0x7f08039a;

  public static final int videoViewPreview = 0x7f08039b;

  public static final int videoViewSmall = 0x7f08039c;

  /**
   * viewCalleeLayout precedes every view_ name, because 'C' is below '_'. viewfinderView lands
   * after them at 0x7f0803ab, because 'f' is above '_'.
   */
  public static final int viewCalleeLayout = 0x7f08039d;

  public static final int view_bind_manage = 0x7f08039e;

  public static final int view_divide = 0x7f08039f;

  public static final int view_enable_look_answer = 0x7f0803a0;

  public static final int view_lookup_poor_pose = 0x7f0803a1;

  public static final int view_monitor_interval = 0x7f0803a2;

  public static final int view_offset_helper = 0x7f0803a3;

  public static final int view_pager = 0x7f0803a4;

  public static final int view_pose_check = 0x7f0803a5;

  public static final int view_transition = 0x7f0803a6;

  /**
   * The three view_tree_ constants are consecutive at 0x7f0803a7 to 0x7f0803a9.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0803a7;

  public static final int view_tree_saved_state_registry_owner = 0x7f0803a8;

  public static final int view_tree_view_model_store_owner = 0x7f0803a9;

  public static final int view_video_call = 0x7f0803aa;

  public static final int viewfinderView = 0x7f0803ab;

  public static final int visible = 0x7f0803ac;

  public static final int visible_removing_fragment_view_tag = 0x7f0803ad;

  public static final int vpMemberList = 0x7f0803ae;

  public static final int web_view = 0x7f0803af;

  public static final int weekday_btn = 0x7f0803b0;

  public static final int weekend_btn = 0x7f0803b1;

  public static final int west = 0x7f0803b2;

  public static final int wide = 0x7f0803b3;

  public static final int withText = 0x7f0803b4;

  public static final int withinBounds = 0x7f0803b5;

  /**
   * wrap, wrap_content and wrap_content_constrained take 0x7f0803b6 to 0x7f0803b8, each name
   * extending the one before it.
   */
  public static final int wrap = 0x7f0803b6;

  public static final int wrap_content = 0x7f0803b7;

  public static final int wrap_content_constrained = 0x7f0803b8;

  /**
   * x_left (0x7f0803b9) and x_right (0x7f0803ba) are adjacent because 'l' is below 'r'.
   */
  public static final int x_left = 0x7f0803b9;

  public static final int x_right = 0x7f0803ba;

  /**
   * This is the highest value, 0x7f0803bb, which is 955 above the first and so position 955 of 0
   * through 955. Placing a new name between existing ones while keeping the values dense and
   * sorted would shift every later value by one. Classes already compiled against the old numbers
   * would keep those inlined numbers until they are recompiled.
   */
  public static final int zero_corner_chip = 0x7f0803bb;

  /**
   * The empty private constructor exists only to stop other classes from creating instances. No
   * instance is ever needed, since all members are static.
   */
  private R$id() {}
}
