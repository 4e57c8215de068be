package com.example.txassistant;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int popup_enter_anim = 2130903074;
        public static final int popup_exit_anim = 2130903075;
        public static final int rotate_anim = 2130903076;
    }

    public static final class attr {
        private attr() {}

        public static final int format = 2130772344;
        public static final int isLeftRightSymmetry = 2130772388;
        public static final int text = 2130772832;
        public static final int time = 2130772881;
    }

    public static final class color {
        private color() {}

        public static final int bar_bg = 2131034145;
        public static final int bg_f1f2f5 = 2131034149;
        public static final int black = 2131034150;
        public static final int black_000 = 2131034151;
        public static final int black_131d34 = 2131034152;
        public static final int black_333 = 2131034153;
        public static final int black_434b6f = 2131034154;
        public static final int black_484f5c = 2131034155;
        public static final int black_838383 = 2131034156;
        public static final int black_999 = 2131034157;
        public static final int black_9a9fab = 2131034158;
        public static final int black_c6cad3 = 2131034159;
        public static final int color_0862fc = 2131034176;
        public static final int color_121e35 = 2131034177;
        public static final int color_131d34 = 2131034178;
        public static final int color_141d37 = 2131034179;
        public static final int color_2eb574 = 2131034180;
        public static final int color_2f3648 = 2131034181;
        public static final int color_317fff = 2131034182;
        public static final int color_31aaff = 2131034183;
        public static final int color_333 = 2131034184;
        public static final int color_3483fe = 2131034185;
        public static final int color_3785fe = 2131034186;
        public static final int color_37ad61 = 2131034187;
        public static final int color_3f84ff = 2131034188;
        public static final int color_4a4a59 = 2131034189;
        public static final int color_5a606c = 2131034190;
        public static final int color_5b606c = 2131034191;
        public static final int color_61c183 = 2131034192;
        public static final int color_666 = 2131034193;
        public static final int color_6ed600 = 2131034194;
        public static final int color_799cbc = 2131034195;
        public static final int color_7f000000 = 2131034196;
        public static final int color_7fffffff = 2131034197;
        public static final int color_8d94a5 = 2131034198;
        public static final int color_996ee9 = 2131034199;
        public static final int color_9a9fab = 2131034200;
        public static final int color_9ba0aa = 2131034201;
        public static final int color_9c9faa = 2131034202;
        public static final int color_CCC = 2131034203;
        public static final int color_F1F2F5 = 2131034204;
        public static final int color_a6937c = 2131034205;
        public static final int color_adb2bb = 2131034206;
        public static final int color_b8bbc4 = 2131034207;
        public static final int color_bbb = 2131034208;
        public static final int color_dfe1e6 = 2131034211;
        public static final int color_e1e1e1 = 2131034212;
        public static final int color_e3e3e3 = 2131034213;
        public static final int color_eb4b46 = 2131034214;
        public static final int color_eee = 2131034215;
        public static final int color_ef2221 = 2131034216;
        public static final int color_efeeee = 2131034217;
        public static final int color_f2f5f9 = 2131034218;
        public static final int color_f3f7fd = 2131034219;
        public static final int color_f54c4e = 2131034220;
        public static final int color_f5f5f6 = 2131034221;
        public static final int color_f6f8f9 = 2131034222;
        public static final int color_f7faff = 2131034223;
        public static final int color_fdbe5c = 2131034224;
        public static final int color_ff4848 = 2131034225;
        public static final int color_ff5252 = 2131034226;
        public static final int color_ff9639 = 2131034227;
        public static final int color_ff9b04 = 2131034228;
        public static final int color_ffab04 = 2131034229;
        public static final int color_white = 2131034232;
        public static final int line_ebeef4 = 2131034283;
        public static final int line_eceef2 = 2131034284;
        public static final int purple_200 = 2131034390;
        public static final int purple_500 = 2131034391;
        public static final int purple_700 = 2131034392;
        public static final int selector_333_666_sn = 2131034400;
        public static final int selector_blue_2eb574_grey_c6cad3_sn = 2131034401;
        public static final int teal_200 = 2131034408;
        public static final int teal_700 = 2131034409;
        public static final int transparent = 2131034417;
        public static final int white = 2131034443;
    }

    public static final class dimen {
        private dimen() {}

        public static final int font_10sp = 2131099807;
        public static final int font_11 = 2131099808;
        public static final int font_11sp = 2131099809;
        public static final int font_12sp = 2131099810;
        public static final int font_13sp = 2131099811;
        public static final int font_14sp = 2131099812;
        public static final int font_15sp = 2131099813;
        public static final int font_16sp = 2131099814;
        public static final int font_17sp = 2131099815;
        public static final int font_18 = 2131099816;
        public static final int font_18sp = 2131099817;
        public static final int font_20sp = 2131099818;
        public static final int font_22sp = 2131099819;
        public static final int font_24sp = 2131099820;
        public static final int font_36sp = 2131099821;
        public static final int font_8sp = 2131099822;
        public static final int font_9sp = 2131099823;
    }

    public static final class drawable {
        private drawable() {}

        public static final int btn_bg_2eb574_20r = 2131165274;
        public static final int btn_bg_2eb574_22r = 2131165275;
        public static final int btn_bg_white_r4 = 2131165276;
        public static final int color_progressbar = 2131165285;
        public static final int ic_launcher_background = 2131165293;
        public static final int ic_launcher_foreground = 2131165294;
        public static final int icon_affirm_selected = 2131165301;
        public static final int juhua = 2131165302;
        public static final int layerlist_login_bg = 2131165303;
        public static final int progress_round = 2131165337;
        public static final int purple_pin = 2131165338;
        public static final int selector_checkbox = 2131165340;
        public static final int selector_checkbox_1 = 2131165341;
        public static final int selector_eye = 2131165342;
        public static final int shap_load_dialog_bg = 2131165343;
        public static final int shape_bg_1a_tran_storke_2eb574_r4 = 2131165344;
        public static final int shape_bg_2eb574__1b_13r = 2131165345;
        public static final int shape_bg_2eb574__1b_16r = 2131165346;
        public static final int shape_bg_2eb574_r18 = 2131165347;
        public static final int shape_bg_2eb574_r4 = 2131165348;
        public static final int shape_bg_2eb574_r6 = 2131165349;
        public static final int shape_bg_66000000_r16 = 2131165350;
        public static final int shape_bg_7f000000_8r = 2131165351;
        public static final int shape_bg_f5f5f6_r16 = 2131165352;
        public static final int shape_bg_f5f5f6_r8 = 2131165353;
        public static final int shape_bg_f5f5f6_storke_e3e3e3_r4 = 2131165354;
        public static final int shape_bg_f8f8f8_r25 = 2131165355;
        public static final int shape_bg_fdbe5c_r18 = 2131165356;
        public static final int shape_bg_ff4848_round = 2131165357;
        public static final int shape_bg_white_storke_e5e5e5_r4 = 2131165358;
        public static final int shape_btn_bg_2eb574_r25 = 2131165359;
        public static final int shape_shanjiao_d_bg_333 = 2131165360;
        public static final int shape_splash = 2131165361;
        public static final int shape_start_1d9c5f_to_26a96a = 2131165362;
        public static final int shape_storke_2eb574_r9 = 2131165363;
        public static final int shape_storke_e3e3e3_r4 = 2131165364;
        public static final int shape_version_bottom_bg = 2131165365;
        public static final int shape_version_top_bg = 2131165366;
        public static final int shape_white_bg_16r = 2131165367;
        public static final int shape_white_bg_8r = 2131165368;
        public static final int shape_white_stroke_1_e3e3e3_6r = 2131165369;
        public static final int shape_white_top_r10 = 2131165370;
        public static final int shape_white_top_r8 = 2131165371;
        public static final int text_search = 2131165373;
        public static final int text_search_default = 2131165374;
    }

    public static final class id {
        private id() {}

        public static final int acb_cancel = 2131230743;
        public static final int acb_ok = 2131230744;
        public static final int acb_submit = 2131230745;
        public static final int activity_main = 2131230800;
        public static final int bottom_tab_icon = 2131230821;
        public static final int bottom_tab_layout = 2131230822;
        public static final int bottom_tab_text = 2131230823;
        public static final int btn_again = 2131230825;
        public static final int btn_cancel = 2131230826;
        public static final int btn_clear = 2131230827;
        public static final int btn_commit = 2131230828;
        public static final int btn_confirm = 2131230829;
        public static final int btn_login = 2131230830;
        public static final int btn_logout = 2131230831;
        public static final int btn_next = 2131230832;
        public static final int btn_start = 2131230833;
        public static final int btn_stop = 2131230834;
        public static final int btn_submit = 2131230835;
        public static final int cb_eye = 2131230839;
        public static final int cb_eye1 = 2131230840;
        public static final int cb_eye2 = 2131230841;
        public static final int cb_readed = 2131230842;
        public static final int checkbox_xc = 2131230849;
        public static final int checkbox_yd = 2131230850;
        public static final int clear_location = 2131230859;
        public static final int down_send = 2131230897;
        public static final int et_account = 2131230915;
        public static final int et_area = 2131230916;
        public static final int et_certificate_number = 2131230917;
        public static final int et_confirm_pw = 2131230918;
        public static final int et_contacts = 2131230919;
        public static final int et_dept_name = 2131230920;
        public static final int et_detail_adress = 2131230921;
        public static final int et_email = 2131230922;
        public static final int et_interval = 2131230923;
        public static final int et_latitude = 2131230924;
        public static final int et_license_mark = 2131230925;
        public static final int et_longitude = 2131230926;
        public static final int et_mobile = 2131230927;
        public static final int et_msg = 2131230928;
        public static final int et_name = 2131230929;
        public static final int et_new_pw = 2131230930;
        public static final int et_note = 2131230931;
        public static final int et_plot_note = 2131230932;
        public static final int et_point_note = 2131230933;
        public static final int et_pro_name = 2131230934;
        public static final int et_pw = 2131230935;
        public static final int et_remarks = 2131230936;
        public static final int et_scope = 2131230937;
        public static final int et_search = 2131230938;
        public static final int et_select_time = 2131230939;
        public static final int et_sms = 2131230940;
        public static final int et_speci = 2131230941;
        public static final int et_website = 2131230942;
        public static final int et_wechat = 2131230943;
        public static final int fl_container = 2131230954;
        public static final int fl_map = 2131230955;
        public static final int fl_xc = 2131230956;
        public static final int fl_yd = 2131230957;
        public static final int home_container = 2131230975;
        public static final int ib_cancel = 2131230977;
        public static final int image_check = 2131230984;
        public static final int item_rv = 2131230994;
        public static final int iv_address = 2131230997;
        public static final int iv_b = 2131230998;
        public static final int iv_base_name = 2131230999;
        public static final int iv_base_point_1 = 2131231000;
        public static final int iv_base_point_2 = 2131231001;
        public static final int iv_bq = 2131231002;
        public static final int iv_business = 2131231003;
        public static final int iv_cancel = 2131231004;
        public static final int iv_category_1 = 2131231005;
        public static final int iv_category_2 = 2131231006;
        public static final int iv_close = 2131231007;
        public static final int iv_del = 2131231008;
        public static final int iv_duihao = 2131231009;
        public static final int iv_icon = 2131231010;
        public static final int iv_insert = 2131231011;
        public static final int iv_item_del = 2131231013;
        public static final int iv_jvhua = 2131231018;
        public static final int iv_location = 2131231019;
        public static final int iv_member = 2131231021;
        public static final int iv_member_1 = 2131231022;
        public static final int iv_member_2 = 2131231023;
        public static final int iv_member_jh = 2131231024;
        public static final int iv_perfect_info = 2131231025;
        public static final int iv_plot_type_1 = 2131231026;
        public static final int iv_plot_type_2 = 2131231027;
        public static final int iv_record = 2131231028;
        public static final int iv_search = 2131231029;
        public static final int iv_speci_1 = 2131231030;
        public static final int iv_speci_2 = 2131231031;
        public static final int iv_top = 2131231032;
        public static final int iv_xc = 2131231033;
        public static final int iv_yd = 2131231034;
        public static final int iv_z = 2131231035;
        public static final int keyWord = 2131231038;
        public static final int ll = 2131231052;
        public static final int ll_1 = 2131231053;
        public static final int ll_2 = 2131231054;
        public static final int ll_3 = 2131231055;
        public static final int ll_4 = 2131231056;
        public static final int ll_5 = 2131231057;
        public static final int ll_6 = 2131231058;
        public static final int ll_address = 2131231059;
        public static final int ll_base_info = 2131231060;
        public static final int ll_base_point = 2131231061;
        public static final int ll_botton = 2131231062;
        public static final int ll_category = 2131231063;
        public static final int ll_compute = 2131231064;
        public static final int ll_content = 2131231065;
        public static final int ll_content_flag = 2131231066;
        public static final int ll_content_t = 2131231067;
        public static final int ll_create_time = 2131231068;
        public static final int ll_default_list = 2131231069;
        public static final int ll_dept_approval_name = 2131231070;
        public static final int ll_fzr = 2131231071;
        public static final int ll_identify_content = 2131231072;
        public static final int ll_list = 2131231073;
        public static final int ll_member = 2131231074;
        public static final int ll_merger_name = 2131231075;
        public static final int ll_note = 2131231076;
        public static final int ll_note_info = 2131231077;
        public static final int ll_plot_name = 2131231078;
        public static final int ll_plot_note = 2131231079;
        public static final int ll_plot_type = 2131231080;
        public static final int ll_point_note = 2131231081;
        public static final int ll_point_type = 2131231082;
        public static final int ll_progress = 2131231084;
        public static final int ll_record = 2131231085;
        public static final int ll_reslt = 2131231086;
        public static final int ll_search_near = 2131231087;
        public static final int ll_search_point = 2131231088;
        public static final int ll_select_time = 2131231089;
        public static final int ll_setting = 2131231090;
        public static final int ll_speci = 2131231091;
        public static final int ll_speci_data = 2131231092;
        public static final int ll_speci_name = 2131231093;
        public static final int ll_time_unit = 2131231094;
        public static final int ll_xy = 2131231095;
        public static final int logView1 = 2131231103;
        public static final int login_monitor_tv = 2131231104;
        public static final int map = 2131231107;
        public static final int online_user_list_item_textview = 2131231181;
        public static final int plot_mark = 2131231196;
        public static final int progress = 2131231199;
        public static final int progressBar = 2131231200;
        public static final int progressBar1 = 2131231201;
        public static final int rb_1 = 2131231206;
        public static final int rb_2 = 2131231207;
        public static final int rb_n = 2131231208;
        public static final int rb_y = 2131231209;
        public static final int recyclerView = 2131231211;
        public static final int refreshLayout = 2131231212;
        public static final int rg_default = 2131231214;
        public static final int rl_bottom = 2131231219;
        public static final int rl_titlebar = 2131231221;
        public static final int rv_1 = 2131231225;
        public static final int rv_10 = 2131231226;
        public static final int rv_11 = 2131231227;
        public static final int rv_2 = 2131231228;
        public static final int rv_3 = 2131231229;
        public static final int rv_4 = 2131231230;
        public static final int rv_5 = 2131231231;
        public static final int rv_6 = 2131231232;
        public static final int rv_7 = 2131231233;
        public static final int rv_8 = 2131231234;
        public static final int rv_9 = 2131231235;
        public static final int rv_record = 2131231238;
        public static final int rv_result = 2131231239;
        public static final int start_location = 2131231295;
        public static final int stop_location = 2131231303;
        public static final int text_title = 2131231336;
        public static final int text_title_sub = 2131231337;
        public static final int title_bar = 2131231350;
        public static final int to_perfect = 2131231352;
        public static final int to_plot_marker = 2131231353;
        public static final int to_point_marker = 2131231354;
        public static final int tv_accout = 2131231369;
        public static final int tv_address = 2131231372;
        public static final int tv_again = 2131231373;
        public static final int tv_altitude = 2131231374;
        public static final int tv_area = 2131231375;
        public static final int tv_base_point_name = 2131231376;
        public static final int tv_business_scope = 2131231377;
        public static final int tv_business_type = 2131231378;
        public static final int tv_cancel = 2131231379;
        public static final int tv_category = 2131231380;
        public static final int tv_certificate_name = 2131231381;
        public static final int tv_certificate_number = 2131231382;
        public static final int tv_clear_data = 2131231383;
        public static final int tv_confirm = 2131231384;
        public static final int tv_contect = 2131231385;
        public static final int tv_content = 2131231386;
        public static final int tv_count = 2131231387;
        public static final int tv_create_time = 2131231388;
        public static final int tv_date = 2131231389;
        public static final int tv_dept_approval_name = 2131231390;
        public static final int tv_dept_name = 2131231391;
        public static final int tv_dept_name1 = 2131231392;
        public static final int tv_dept_name2 = 2131231393;
        public static final int tv_dept_name3 = 2131231394;
        public static final int tv_des = 2131231395;
        public static final int tv_detailed_address = 2131231396;
        public static final int tv_enterprise_type = 2131231397;
        public static final int tv_forget_pw = 2131231398;
        public static final int tv_fz = 2131231399;
        public static final int tv_gender = 2131231400;
        public static final int tv_interval = 2131231402;
        public static final int tv_issuing_authority = 2131231403;
        public static final int tv_item = 2131231404;
        public static final int tv_lat = 2131231408;
        public static final int tv_license_mark = 2131231409;
        public static final int tv_login_acount = 2131231410;
        public static final int tv_login_phone = 2131231411;
        public static final int tv_lon = 2131231412;
        public static final int tv_manager_type = 2131231414;
        public static final int tv_member = 2131231415;
        public static final int tv_merger_name = 2131231416;
        public static final int tv_money = 2131231417;
        public static final int tv_msg = 2131231418;
        public static final int tv_mu = 2131231419;
        public static final int tv_name = 2131231420;
        public static final int tv_nation = 2131231421;
        public static final int tv_new_version = 2131231422;
        public static final int tv_note_info = 2131231423;
        public static final int tv_num = 2131231424;
        public static final int tv_ok = 2131231425;
        public static final int tv_plot_code = 2131231426;
        public static final int tv_plot_name = 2131231427;
        public static final int tv_plot_type_name = 2131231428;
        public static final int tv_point_code = 2131231429;
        public static final int tv_point_name = 2131231430;
        public static final int tv_point_type = 2131231431;
        public static final int tv_pro_name = 2131231432;
        public static final int tv_pz = 2131231434;
        public static final int tv_region_area = 2131231435;
        public static final int tv_region_name = 2131231436;
        public static final int tv_region_type = 2131231437;
        public static final int tv_registered_capital = 2131231438;
        public static final int tv_registrstionTime = 2131231439;
        public static final int tv_remark = 2131231440;
        public static final int tv_rv = 2131231441;
        public static final int tv_save = 2131231442;
        public static final int tv_search = 2131231443;
        public static final int tv_search_name = 2131231444;
        public static final int tv_select_map = 2131231445;
        public static final int tv_select_search = 2131231446;
        public static final int tv_select_type = 2131231447;
        public static final int tv_setting = 2131231448;
        public static final int tv_sfz = 2131231449;
        public static final int tv_speci = 2131231450;
        public static final int tv_speci_name = 2131231451;
        public static final int tv_subject_type = 2131231452;
        public static final int tv_tel = 2131231453;
        public static final int tv_time = 2131231454;
        public static final int tv_time_unit = 2131231455;
        public static final int tv_toggle = 2131231456;
        public static final int tv_type = 2131231457;
        public static final int tv_update = 2131231458;
        public static final int tv_update_pw = 2131231459;
        public static final int tv_version = 2131231460;
        public static final int tv_version_code = 2131231461;
        public static final int tv_version_introduce = 2131231462;
        public static final int tv_xc = 2131231463;
        public static final int tv_xy = 2131231464;
        public static final int tv_yyzz = 2131231465;
        public static final int tv_zc = 2131231466;
        public static final int tv_zh = 2131231467;
        public static final int tv_zt = 2131231468;
        public static final int view_dept_approval_name = 2131231477;
        public static final int view_dot = 2131231478;
        public static final int view_line = 2131231479;
        public static final int view_line_bp = 2131231480;
        public static final int view_merger_name = 2131231481;
        public static final int view_note = 2131231482;
        public static final int view_plot_note_line = 2131231485;
        public static final int view_statusbar = 2131231486;
        public static final int view_time = 2131231487;
        public static final int view_top_bg = 2131231488;
        public static final int webView1 = 2131231495;
        public static final int web_msg = 2131231496;
        public static final int webview = 2131231497;
        public static final int wheelview = 2131231498;
        public static final int xloading_retry = 2131231507;
    }

    public static final class layout {
        private layout() {}

        public static final int action_search_right = 2131427356;
        public static final int activity_base_empty = 2131427357;
        public static final int activity_base_empty_norefresh = 2131427358;
        public static final int activity_base_info_manage = 2131427359;
        public static final int activity_browser = 2131427360;
        public static final int activity_business_license = 2131427361;
        public static final int activity_commerce_info = 2131427362;
        public static final int activity_dept_info = 2131427363;
        public static final int activity_dept_perfect = 2131427364;
        public static final int activity_enclosure = 2131427365;
        public static final int activity_enclosure_another = 2131427366;
        public static final int activity_forget_pwactivity = 2131427367;
        public static final int activity_home_marker = 2131427368;
        public static final int activity_image_identify = 2131427369;
        public static final int activity_label_dis = 2131427371;
        public static final int activity_login = 2131427372;
        public static final int activity_login_for_acount = 2131427373;
        public static final int activity_main = 2131427374;
        public static final int activity_near = 2131427375;
        public static final int activity_option_record = 2131427376;
        public static final int activity_perfect_add_val_info = 2131427377;
        public static final int activity_perfect_base_module = 2131427378;
        public static final int activity_perfect_information = 2131427379;
        public static final int activity_perfect_information_add = 2131427380;
        public static final int activity_perfect_simple_info = 2131427381;
        public static final int activity_plot_edit_for_map = 2131427382;
        public static final int activity_plot_list = 2131427383;
        public static final int activity_plot_mark = 2131427384;
        public static final int activity_plot_mark_for_map = 2131427385;
        public static final int activity_plot_mark_nactivity = 2131427386;
        public static final int activity_plot_scope = 2131427387;
        public static final int activity_plot_scope_record = 2131427388;
        public static final int activity_point_record = 2131427389;
        public static final int activity_points_marker = 2131427390;
        public static final int activity_scene_photos = 2131427392;
        public static final int activity_search_base = 2131427393;
        public static final int activity_search_near = 2131427394;
        public static final int activity_sfzupdate = 2131427395;
        public static final int activity_splash = 2131427396;
        public static final int activity_update_pw = 2131427397;
        public static final int activity_version_info = 2131427398;
        public static final int activity_version_update = 2131427399;
        public static final int bottom_base_list = 2131427400;
        public static final int bottom_base_type = 2131427401;
        public static final int bottom_category = 2131427402;
        public static final int bottom_tab_item_layout = 2131427403;
        public static final int button_ok = 2131427405;
        public static final int dialog_note = 2131427423;
        public static final int dialog_select_mul_list = 2131427424;
        public static final int dialog_two_b = 2131427425;
        public static final int dialog_user_xy = 2131427426;
        public static final int dialog_version_introduce = 2131427427;
        public static final int fragment_home = 2131427428;
        public static final int fragment_msg = 2131427429;
        public static final int fragment_my = 2131427430;
        public static final int item_option_record = 2131427432;
        public static final int item_perfect_info = 2131427433;
        public static final int item_perfectinfo_image = 2131427434;
        public static final int item_plot_scope_record = 2131427435;
        public static final int layout_base = 2131427440;
        public static final int layout_defaut_titlebar = 2131427441;
        public static final int layout_emptyview = 2131427442;
        public static final int layout_error = 2131427443;
        public static final int layout_errorview = 2131427444;
        public static final int layout_item_image = 2131427445;
        public static final int layout_loading = 2131427446;
        public static final int layout_nonetworkview = 2131427447;
        public static final int layout_option_record = 2131427448;
        public static final int layout_option_record_title = 2131427449;
        public static final int layout_option_record_titlebar = 2131427450;
        public static final int layout_perfect_sfz_b = 2131427451;
        public static final int layout_perfect_sfz_z = 2131427452;
        public static final int layout_perfect_zz = 2131427453;
        public static final int layout_plot_repot = 2131427454;
        public static final int layout_plotlist_item = 2131427455;
        public static final int layout_point_record_item = 2131427456;
        public static final int layout_prograssbar = 2131427457;
        public static final int layout_repot = 2131427458;
        public static final int layout_search_content = 2131427459;
        public static final int layout_search_point_item = 2131427460;
        public static final int layout_search_record_item = 2131427461;
        public static final int layout_select_search_mode = 2131427462;
        public static final int layout_succ = 2131427463;
        public static final int layout_titlebar = 2131427464;
        public static final int layout_upload_image = 2131427465;
        public static final int layout_wheel_1 = 2131427466;
        public static final int load_data = 2131427467;
        public static final int route_inputs = 2131427526;
        public static final int text_item = 2131427542;
        public static final int view_buttom_photo = 2131427555;
        public static final int view_buttom_yyzz_sfz = 2131427556;
        public static final int view_holder_map_item = 2131427557;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int arrow_left_bold = 2131558400;
        public static final int banner = 2131558401;
        public static final int btn_back_e = 2131558402;
        public static final int chahao = 2131558403;
        public static final int ic_launcher_rounds = 2131558406;
        public static final int ic_launchers = 2131558407;
        public static final int icon_address_g = 2131558409;
        public static final int icon_affirm_selected = 2131558410;
        public static final int icon_arrow_bottom = 2131558412;
        public static final int icon_arrow_right = 2131558413;
        public static final int icon_bqfp = 2131558414;
        public static final int icon_chahao = 2131558415;
        public static final int icon_check = 2131558416;
        public static final int icon_checked = 2131558417;
        public static final int icon_close_borde = 2131558418;
        public static final int icon_close_white = 2131558419;
        public static final int icon_czjl = 2131558420;
        public static final int icon_del = 2131558421;
        public static final int icon_duihao = 2131558422;
        public static final int icon_eye_close = 2131558423;
        public static final int icon_eye_open = 2131558424;
        public static final int icon_gis = 2131558426;
        public static final int icon_home_s = 2131558427;
        public static final int icon_insert = 2131558434;
        public static final int icon_msg_s = 2131558435;
        public static final int icon_my = 2131558436;
        public static final int icon_my_s = 2131558437;
        public static final int icon_near = 2131558438;
        public static final int icon_other = 2131558439;
        public static final int icon_plot_mark = 2131558440;
        public static final int icon_search = 2131558441;
        public static final int icon_search_point = 2131558442;
        public static final int icon_select_dh = 2131558443;
        public static final int icon_select_n = 2131558444;
        public static final int icon_select_s = 2131558445;
        public static final int icon_sj_bottom = 2131558446;
        public static final int icon_tm = 2131558447;
        public static final int icon_toggle = 2131558448;
        public static final int icon_upload = 2131558449;
        public static final int icon_version_logo = 2131558450;
        public static final int icon_version_top = 2131558451;
        public static final int icon_ztzlws = 2131558454;
        public static final int iocn_home = 2131558455;
        public static final int iocn_msg = 2131558456;
        public static final int perfect_1 = 2131558457;
        public static final int perfect_2 = 2131558458;
        public static final int perfect_3 = 2131558459;
        public static final int splash = 2131558460;
        public static final int splash_bottom = 2131558461;
        public static final int splash_logo = 2131558462;
    }

    public static final class string {
        private string() {}

        public static final int alphabet_and_number = 2131689502;
        public static final int app_name = 2131689504;
        public static final int error_404 = 2131689519;
        public static final int exit = 2131689527;
        public static final int number_and_alphabet = 2131689593;
        public static final int numbers = 2131689594;
        public static final int numbers_and_dot = 2131689595;
        public static final int warn_msg_1 = 2131689633;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialog = 2131755008;
        public static final int BorderlessButton = 2131755237;
        public static final int BottomSheetDialog = 2131755240;
        public static final int DialogActivityTheme = 2131755244;
        public static final int Theme_OilMaster_NoActionBarWithBackGround = 2131755488;
        public static final int Theme_Splash = 2131755489;
        public static final int Theme_TXAssistant = 2131755490;
        public static final int TranslucentTheme = 2131755541;
        public static final int bottomSheetStyleWrapper = 2131755748;
        public static final int dialog_progress = 2131755749;
        public static final int popup_window_anim = 2131755751;
        public static final int style_base = 2131755752;
        public static final int style_mul_edit = 2131755753;
        public static final int style_numbers = 2131755754;
        public static final int style_numbers_dot = 2131755755;
        public static final int style_phone = 2131755756;
        public static final int style_plate_number = 2131755757;
        public static final int style_pw = 2131755758;
        public static final int style_sms = 2131755759;
        public static final int style_sms_ = 2131755760;
        public static final int style_sms_img = 2131755761;
    }

    public static final class styleable {
        public static final int CountDownButtonView_format = 0;
        public static final int CountDownButtonView_text = 1;
        public static final int CountDownButtonView_time = 2;
        public static final int TitleBars_isLeftRightSymmetry = 0;
        private styleable() {}

        public static final int[] CountDownButtonView = {
            2130772344, 2130772832, 2130772881
        };
        public static final int[] TitleBars = {
            2130772388
        };
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 2131886083;
    }
}
