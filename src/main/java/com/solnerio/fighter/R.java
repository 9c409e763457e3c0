package com.solnerio.fighter;

public final class R {

    public static final class attr {
        public static final int centered = 2130771969;
        public static final int selectedColor = 2130771970;
        public static final int strokeWidth = 2130771971;
        public static final int unselectedColor = 2130771972;
        public static final int vpiTabPageIndicatorStyle = 2130771968;
    }

    public static final class color {
        public static final int vpi__background_holo_dark = 2131230720;
        public static final int vpi__background_holo_light = 2131230721;
        public static final int vpi__bright_foreground_holo_dark = 2131230722;
        public static final int vpi__bright_foreground_holo_light = 2131230723;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131230724;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131230725;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131230726;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131230727;
    }

    public static final class dimen {
        public static final int padding_large = 2131034114;
        public static final int padding_medium = 2131034113;
        public static final int padding_small = 2131034112;
    }

    public static final class drawable {
        public static final int adline = 2130837504;
        public static final int banner_ad_dialog_bg = 2130837505;
        public static final int banner_ad_item_bg = 2130837506;
        public static final int bombboom02 = 2130837507;
        public static final int boom = 2130837508;
        public static final int boom002 = 2130837509;
        public static final int boom_zeyan = 2130837510;
        public static final int boosbullet = 2130837511;
        public static final int btn_arcade = 2130837512;
        public static final int btn_arcade_click = 2130837513;
        public static final int btn_classic = 2130837514;
        public static final int btn_classic_click = 2130837515;
        public static final int btn_menu = 2130837516;
        public static final int btn_menu_click = 2130837517;
        public static final int btn_more = 2130837518;
        public static final int btn_more_click = 2130837519;
        public static final int btn_next = 2130837520;
        public static final int btn_next_click = 2130837521;
        public static final int btn_replay = 2130837522;
        public static final int btn_replay_click = 2130837523;
        public static final int btn_resume = 2130837524;
        public static final int btn_resume_click = 2130837525;
        public static final int common_btn_cancel = 2130837526;
        public static final int common_btn_cancel_on = 2130837527;
        public static final int common_btn_more = 2130837528;
        public static final int common_btn_more_on = 2130837529;
        public static final int common_btn_rate_cancel = 2130837530;
        public static final int common_btn_rate_cancel_on = 2130837531;
        public static final int common_btn_rate_cancel_selector = 2130837532;
        public static final int common_btn_rate_rate = 2130837533;
        public static final int common_btn_rate_rate_on = 2130837534;
        public static final int common_btn_rate_rate_selector = 2130837535;
        public static final int common_btn_rate_share = 2130837536;
        public static final int common_btn_rate_share_on = 2130837537;
        public static final int common_btn_rate_share_selector = 2130837538;
        public static final int common_btn_recommend_cancel = 2130837539;
        public static final int common_btn_recommend_cancel_default = 2130837540;
        public static final int common_btn_recommend_cancel_pressed = 2130837541;
        public static final int common_btn_recommend_download = 2130837542;
        public static final int common_btn_recommend_download_default = 2130837543;
        public static final int common_btn_recommend_download_pressed = 2130837544;
        public static final int common_btn_yes = 2130837545;
        public static final int common_btn_yes_on = 2130837546;
        public static final int common_button_cancel = 2130837547;
        public static final int common_button_more = 2130837548;
        public static final int common_button_yes = 2130837549;
        public static final int common_more_arrow = 2130837550;
        public static final int common_more_background = 2130837551;
        public static final int common_more_default = 2130837552;
        public static final int common_more_free = 2130837553;
        public static final int common_more_title = 2130837554;
        public static final int common_push1 = 2130837555;
        public static final int common_rate_share_background = 2130837556;
        public static final int common_recommend_background = 2130837557;
        public static final int credit_b1_double = 2130837558;
        public static final int credit_b2_supergun = 2130837559;
        public static final int credit_invincible = 2130837560;
        public static final int credit_life = 2130837561;
        public static final int credit_missile = 2130837562;
        public static final int current = 2130837563;
        public static final int current_font = 2130837564;
        public static final int default_icon = 2130837565;
        public static final int display = 2130837566;
        public static final int display_arc = 2130837567;
        public static final int fighter = 2130837568;
        public static final int fighter_arcade = 2130837569;
        public static final int fighter_hurt = 2130837570;
        public static final int fighter_shadow = 2130837571;
        public static final int finished = 2130837572;
        public static final int finished_font = 2130837573;
        public static final int gamecomplete_bg = 2130837574;
        public static final int gameover = 2130837575;
        public static final int gameover_bg = 2130837576;
        public static final int go = 2130837577;
        public static final int help = 2130837578;
        public static final int hit_m6 = 2130837579;
        public static final int ic_action_search = 2130837580;
        public static final int ic_launcher = 2130837581;
        public static final int icon96 = 2130837582;
        public static final int level_bg = 2130837583;
        public static final int level_frame = 2130837584;
        public static final int life = 2130837585;
        public static final int loading1 = 2130837586;
        public static final int loading2 = 2130837587;
        public static final int loading3 = 2130837588;
        public static final int loselife = 2130837589;
        public static final int lvcomplete_head = 2130837590;
        public static final int m0 = 2130837591;
        public static final int m1 = 2130837592;
        public static final int m2 = 2130837593;
        public static final int m3 = 2130837594;
        public static final int m4 = 2130837595;
        public static final int m5 = 2130837596;
        public static final int m6 = 2130837597;
        public static final int m6_new = 2130837598;
        public static final int m7 = 2130837599;
        public static final int m8 = 2130837600;
        public static final int m9 = 2130837601;
        public static final int missile_new = 2130837602;
        public static final int msg = 2130837603;
        public static final int msgp1 = 2130837604;
        public static final int msgp2 = 2130837605;
        public static final int music_off = 2130837606;
        public static final int music_on = 2130837607;
        public static final int number = 2130837608;
        public static final int pause_head = 2130837609;
        public static final int protect = 2130837610;
        public static final int push_icon = 2130837611;
        public static final int ready = 2130837612;
        public static final int s1 = 2130837613;
        public static final int s1_1 = 2130837614;
        public static final int s1_1_shadow = 2130837615;
        public static final int s1_2 = 2130837616;
        public static final int s1_3 = 2130837617;
        public static final int s1_3_shadow = 2130837618;
        public static final int s1_4 = 2130837619;
        public static final int s1_4_shadow = 2130837620;
        public static final int s1_5 = 2130837621;
        public static final int s1_5_shadow = 2130837622;
        public static final int s1_boss = 2130837623;
        public static final int s1_boss_hurt = 2130837624;
        public static final int s1_boss_shadow = 2130837625;
        public static final int s2 = 2130837626;
        public static final int s2_1 = 2130837627;
        public static final int s2_1_shadow = 2130837628;
        public static final int s2_2 = 2130837629;
        public static final int s2_2_shadow = 2130837630;
        public static final int s2_3 = 2130837631;
        public static final int s2_3_shadow = 2130837632;
        public static final int s2_4 = 2130837633;
        public static final int s2_4_shadow = 2130837634;
        public static final int s2_5 = 2130837635;
        public static final int s2_5_shadow = 2130837636;
        public static final int s2_boss = 2130837637;
        public static final int s2_boss_hurt = 2130837638;
        public static final int s2_boss_shadow = 2130837639;
        public static final int s3 = 2130837640;
        public static final int s3_1 = 2130837641;
        public static final int s3_2 = 2130837642;
        public static final int s3_3 = 2130837643;
        public static final int s3_3_hurt = 2130837644;
        public static final int s3_3_shadow = 2130837645;
        public static final int s3_4 = 2130837646;
        public static final int s3_5 = 2130837647;
        public static final int s3_boss = 2130837648;
        public static final int s3_boss_hurt = 2130837649;
        public static final int s4 = 2130837650;
        public static final int setpause = 2130837651;
        public static final int setpause_arcade = 2130837652;
        public static final int startbg = 2130837653;
        public static final int unfinished = 2130837654;
        public static final int unfinished_font = 2130837655;
        public static final int voice_off = 2130837656;
        public static final int voice_on = 2130837657;
        public static final int vpi__tab_indicator = 2130837658;
        public static final int vpi__tab_selected_focused_holo = 2130837659;
        public static final int vpi__tab_selected_holo = 2130837660;
        public static final int vpi__tab_selected_pressed_holo = 2130837661;
        public static final int vpi__tab_unselected_focused_holo = 2130837662;
        public static final int vpi__tab_unselected_holo = 2130837663;
        public static final int vpi__tab_unselected_pressed_holo = 2130837664;
        public static final int wu = 2130837665;
    }

    public static final class id {
        public static final int imageView = 2131361792;
        public static final int textView = 2131361793;
        public static final int layout_root = 2131361794;
        public static final int title_layout = 2131361795;
        public static final int notice_title = 2131361796;
        public static final int ok = 2131361797;
        public static final int wrapper = 2131361798;
        public static final int layout = 2131361799;
        public static final int game_icon = 2131361800;
        public static final int game_name = 2131361801;
        public static final int download = 2131361802;
        public static final int game_desc = 2131361803;
        public static final int layout1 = 2131361804;
        public static final int game_icon1 = 2131361805;
        public static final int game_name1 = 2131361806;
        public static final int download1 = 2131361807;
        public static final int game_desc1 = 2131361808;
        public static final int button_layout = 2131361809;
        public static final int quit_question = 2131361810;
        public static final int yes = 2131361811;
        public static final int more = 2131361812;
        public static final int no = 2131361813;
        public static final int topPanel = 2131361814;
        public static final int title_template = 2131361815;
        public static final int icon = 2131361816;
        public static final int titleDivider = 2131361817;
        public static final int contentPanel = 2131361818;
        public static final int buttonPanel = 2131361819;
        public static final int button_yes = 2131361820;
        public static final int button_more = 2131361821;
        public static final int button_cancel = 2131361822;
        public static final int top_pannel = 2131361823;
        public static final int rate_share_title = 2131361824;
        public static final int rate_share_content = 2131361825;
        public static final int dialog_rate_btn = 2131361826;
        public static final int dialog_share_btn = 2131361827;
        public static final int dialog_cancel_btn = 2131361828;
        public static final int content_pannel = 2131361829;
        public static final int r_dlg_icon = 2131361830;
        public static final int r_dlg_title = 2131361831;
        public static final int r_dlg_desc = 2131361832;
        public static final int r_dlg_download = 2131361833;
        public static final int r_dlg_cancel = 2131361834;
        public static final int appIcon = 2131361835;
        public static final int appPriceRegion = 2131361836;
        public static final int appPrice = 2131361837;
        public static final int appName = 2131361838;
        public static final int appDesc = 2131361839;
        public static final int title = 2131361840;
        public static final int indicator = 2131361841;
        public static final int pager = 2131361842;
        public static final int start = 2131361843;
        public static final int exit = 2131361844;
        public static final int adLayout = 2131361845;
        public static final int iv_icon = 2131361846;
        public static final int tv_name = 2131361847;
        public static final int tv_explain = 2131361848;
        public static final int menu_settings = 2131361849;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int airpush_notify = 2130903041;
        public static final int banner_exit_dialog = 2130903042;
        public static final int common_dialog_exit = 2130903043;
        public static final int common_dialog_rate = 2130903044;
        public static final int common_dialog_recommend = 2130903045;
        public static final int common_more_listitem = 2130903046;
        public static final int common_moregames_activity = 2130903047;
        public static final int exit_dialog = 2130903048;
        public static final int main = 2130903049;
        public static final int notification = 2130903050;
        public static final int push_notify = 2130903051;
    }

    public static final class menu {
        public static final int activity_main = 2131296256;
    }

    public static final class raw {
        public static final int a_btn = 2130968576;
        public static final int a_supergun = 2130968577;
        public static final int a_supergun_01 = 2130968578;
        public static final int a_user_getlife = 2130968579;
        public static final int boom01 = 2130968580;
        public static final int m_game = 2130968581;
        public static final int m_myfire = 2130968582;
        public static final int msc_bg = 2130968583;
        public static final int msc_bullet = 2130968584;
        public static final int msc_bullet02 = 2130968585;
        public static final int msc_complete = 2130968586;
        public static final int msc_gameover = 2130968587;
        public static final int msc_missile = 2130968588;
        public static final int msc_pickup = 2130968589;
        public static final int msc_s1 = 2130968590;
        public static final int msc_s2 = 2130968591;
        public static final int msc_s3 = 2130968592;
        public static final int player_shot_nomral = 2130968593;
        public static final int sfx_explosion_01 = 2130968594;
        public static final int shoot = 2130968595;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int hello_world = 2131099649;
        public static final int menu_settings = 2131099650;
        public static final int title_activity_main = 2131099651;
    }

    public static final class style {
        public static final int AppTheme = 2131165184;
        public static final int Theme_Dialog_NoTitle = 2131165185;
        public static final int customized_dialog = 2131165186;
        public static final int ThemeDialogCustom = 2131165187;
        public static final int Theme_PageIndicatorDefaults = 2131165188;
        public static final int Widget = 2131165189;
        public static final int Widget_TabPageIndicator = 2131165190;
        public static final int TextAppearance_TabPageIndicator = 2131165191;
    }

    public static final class styleable {
        public static final int[] ViewPagerIndicator = {R.attr.vpiTabPageIndicatorStyle};
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0;
    }
}
