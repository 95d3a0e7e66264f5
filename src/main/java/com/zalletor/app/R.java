package com.zalletor.app;

public final class R {
    private R() {}
    public static final class anim {
        public static int item_remove = 2130771997;
        public static int slide_down = 2130772013;
        public static int slide_up = 2130772014;
        private anim() {}
    }
    public static final class color {
        public static int amcolor = 2131034139;
        public static int amrit_background_color = 2131034140;
        public static int black = 2131034147;
        public static int largePrime = 2131034214;
        public static int navy_blue = 2131034869;
        public static int new_activity_foot = 2131034870;
        public static int new_activity_head = 2131034871;
        public static int secondPrime = 2131034884;
        public static int shadowas = 2131034889;
        public static int urltextcom = 2131034898;
        public static int white = 2131034899;
        private color() {}
    }
    public static final class drawable {
        public static int action_list_component = 2131165304;
        public static int amrit_logo = 2131165305;
        public static int ic_astro_forum = 2131165322;
        public static int ic_back = 2131165323;
        public static int ic_button_info = 2131165324;
        public static int ic_button_library = 2131165325;
        public static int ic_button_sketch = 2131165326;
        public static int ic_chronic = 2131165333;
        public static int ic_copy = 2131165336;
        public static int ic_data_info = 2131165337;
        public static int ic_delete = 2131165338;
        public static int ic_educator_login = 2131165339;
        public static int ic_empty_action = 2131165340;
        public static int ic_exam_portal = 2131165341;
        public static int ic_flag = 2131165342;
        public static int ic_floating_icon = 2131165343;
        public static int ic_goto_main = 2131165344;
        public static int ic_launcher_background = 2131165346;
        public static int ic_launcher_foreground = 2131165347;
        public static int ic_mastro_logo = 2131165351;
        public static int ic_zalletor = 2131165352;
        public static int ic_nav_back = 2131165357;
        public static int ic_nav_copylink = 2131165358;
        public static int ic_nav_forward = 2131165359;
        public static int ic_nav_share = 2131165360;
        public static int ic_open_newtab = 2131165361;
        public static int ic_reload = 2131165362;
        public static int ic_student_login = 2131165364;
        public static int ic_title_img = 2131165365;
        public static int icon_logo = 2131165366;
        public static int logo_circle = 2131165368;
        public static int logo_corner = 2131165369;
        public static int rounded_top_corner_background = 2131165442;
        public static int widget_card_bg = 2131165446;
        private drawable() {}
    }
    public static final class id {
        public static int action_list = 2131230779;
        public static int activity_main_webview = 2131230788;
        public static int amrit_logo = 2131230794;
        public static int bottom_navigation = 2131230810;
        public static int btnBack = 2131230817;
        public static int btnRemove = 2131230818;
        public static int btn_astro = 2131230819;
        public static int btn_educator = 2131230820;
        public static int btn_exam = 2131230821;
        public static int btn_library = 2131230822;
        public static int btn_sketch = 2131230823;
        public static int btn_student = 2131230824;
        public static int button_app = 2131230826;
        public static int button_browser = 2131230827;
        public static int button_info = 2131230828;
        public static int clearTabs = 2131230841;
        public static int dialog_title = 2131230872;
        public static int dm_webview = 2131230879;
        public static int editTextText = 2131230891;
        public static int editTextUrl = 2131230892;
        public static int emptyState = 2131230897;
        public static int favicon = 2131230907;
        public static int floating_icon = 2131230920;
        public static int historyTabContainer = 2131230934;
        public static int htmlWebView = 2131230938;
        public static int ic_icon_mastro = 2131230939;
        public static int link_drawer_icon = 2131230962;
        public static int loadingText = 2131230965;
        public static int loading_view = 2131230966;
        public static int main_content_layout = 2131230968;
        public static int mntitle = 2131230996;
        public static int nav_back = 2131231028;
        public static int nav_copylink = 2131231029;
        public static int nav_forward = 2131231030;
        public static int nav_share = 2131231031;
        public static int new_webview = 2131231040;
        public static int optionIcon = 2131231063;
        public static int optionText = 2131231064;
        public static int options_list = 2131231065;
        public static int printButton = 2131231083;
        public static int printWebView = 2131231084;
        public static int progressBar = 2131231085;
        public static int progressUrl = 2131231086;
        public static int recyclerView = 2131231092;
        public static int sntitle = 2131231135;
        public static int tabContainer = 2131231157;
        public static int tabTitle = 2131231159;
        public static int tabUrl = 2131231160;
        public static int tableLayout = 2131231161;
        public static int text1 = 2131231178;
        public static int titleText = 2131231197;
        public static int toolbar = 2131231200;
        public static int top_view_container = 2131231203;
        public static int widget_icon = 2131231229;
        public static int widget_root = 2131231230;
        private id() {}
    }
    public static final class layout {
        public static int activity_dm_webview = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_new_webview = 2131427358;
        public static int activity_print = 2131427359;
        public static int bottom_sheet_content = 2131427360;
        public static int custom_progress_dialog = 2131427364;
        public static int dialog_buttons_row = 2131427380;
        public static int dialog_custom = 2131427381;
        public static int dialog_site_info_table = 2131427382;
        public static int dialog_tab_history = 2131427383;
        public static int floating_icon_layout = 2131427384;
        public static int item_option = 2131427387;
        public static int item_tab_history = 2131427388;
        public static int list_item_option = 2131427389;
        public static int loading_view = 2131427390;
        public static int shortcut_widget_1x1 = 2131427451;
        public static int shortcuts_widget = 2131427452;
        private layout() {}
    }
    public static final class menu {
        public static int bottom_navigation_menu = 2131558400;
        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        private mipmap() {}
    }
    public static final class string {
        public static int SiteInfo = 2131755008;
        public static int activityHistoryTab = 2131755036;
        public static int amrit = 2131755037;
        public static int app_name = 2131755039;
        public static int copy_link = 2131755058;
        public static int error = 2131755060;
        public static int fb_app_id = 2131755069;
        public static int fb_client_token = 2131755070;
        public static int hello_blank_fragment = 2131755071;
        public static int label_astro_long = 2131755075;
        public static int label_astro_short = 2131755076;
        public static int label_educator_long = 2131755077;
        public static int label_educator_short = 2131755078;
        public static int label_exam_long = 2131755079;
        public static int label_exam_short = 2131755080;
        public static int label_student_long = 2131755081;
        public static int label_student_short = 2131755082;
        public static int loading = 2131755083;
        public static int main_ext = 2131755100;
        public static int main_title = 2131755101;
        public static int msg_disabled = 2131755124;
        public static int offline_message = 2131755187;
        public static int title_main = 2131755200;
        public static int widget_1x1_description = 2131755201;
        public static int widget_description = 2131755202;
        public static int widget_name = 2131755203;
        private string() {}
    }
    public static final class style {
        public static int AppTheme = 2131820555;
        public static int CustomAlertDialog = 2131820835;
        public static int CustomDialogMessageText = 2131820836;
        public static int CustomDialogTitleText = 2131820837;
        public static int NoUnderlineEditText = 2131820858;
        public static int OptionText = 2131820859;
        public static int OptionText_Normal = 2131820860;
        public static int OptionText_Small = 2131820861;
        public static int TabHistoryDialogAnimation = 2131820955;
        public static int Theme_Zalletor = 2131821104;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;
        public static int network_security_config = 2131951620;
        public static int shortcut_1x1_info = 2131951621;
        public static int shortcuts = 2131951622;
        public static int shortcuts_widget_info = 2131951623;
        private xml() {}
    }
}
