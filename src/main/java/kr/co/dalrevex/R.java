package kr.co.dalrevex;

public final class R {
    public static final class anim {
        public static final int move_up_down=0x7f040000;
        public static final int stay=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int account_btn_log=0x7f020000;
        public static final int balloon_53=0x7f020001;
        public static final int bar_btn_account=0x7f020002;
        public static final int bar_btn_back=0x7f020003;
        public static final int bar_btn_close=0x7f020004;
        public static final int bar_btn_empty=0x7f020005;
        public static final int bar_title=0x7f020006;
        public static final int bar_title_battle=0x7f020007;
        public static final int bar_title_community=0x7f020008;
        public static final int bar_title_event=0x7f020009;
        public static final int bar_title_ggookmarket=0x7f02000a;
        public static final int bar_title_logo=0x7f02000b;
        public static final int battle_goleft=0x7f02000c;
        public static final int battle_goright=0x7f02000d;
        public static final int battle_price_down=0x7f02000e;
        public static final int battle_product_table=0x7f02000f;
        public static final int battle_sold_bar=0x7f020010;
        public static final int community_btn_0=0x7f020011;
        public static final int community_btn_1=0x7f020012;
        public static final int community_btn_2=0x7f020013;
        public static final int community_btn_3=0x7f020014;
        public static final int event_goleft=0x7f020015;
        public static final int event_goright=0x7f020016;
        public static final int dalrevex_mainicon=0x7f020017;
        public static final int dalrevex_splash=0x7f020018;
        public static final int guide_01=0x7f020019;
        public static final int guide_02=0x7f02001a;
        public static final int guide_03=0x7f02001b;
        public static final int guide_04=0x7f02001c;
        public static final int guide_05=0x7f02001d;
        public static final int guide_06=0x7f02001e;
        public static final int myggook_bar_btn=0x7f02001f;
        public static final int myggook_btn_big=0x7f020020;
        public static final int myggook_btn_message=0x7f020021;
        public static final int myggook_btn_message_new=0x7f020022;
        public static final int myggook_btn_small=0x7f020023;
        public static final int myggook_namefield=0x7f020024;
        public static final int myggook_table_status=0x7f020025;
        public static final int tab_ico_battle=0x7f020026;
        public static final int tab_ico_community=0x7f020027;
        public static final int tab_ico_event=0x7f020028;
        public static final int tab_ico_ggookmarket=0x7f020029;
        public static final int tab_ico_guide=0x7f02002a;
    }
    public static final class id {
        public static final int account_btn=0x7f050007;
        public static final int account_img=0x7f050008;
        public static final int account_text=0x7f050009;
        public static final int battle_balloon=0x7f050016;
        public static final int battle_dc_price=0x7f050015;
        public static final int battle_go_left=0x7f05000d;
        public static final int battle_go_right=0x7f05000e;
        public static final int battle_img=0x7f05000f;
        public static final int battle_org_price=0x7f050014;
        public static final int battle_rest_time=0x7f05000b;
        public static final int battle_sold_bar=0x7f050012;
        public static final int battle_sold_goal=0x7f050013;
        public static final int battle_sold_text=0x7f050011;
        public static final int battle_title=0x7f050010;
        public static final int community_btn_0=0x7f050017;
        public static final int community_btn_1=0x7f050018;
        public static final int community_btn_2=0x7f050019;
        public static final int community_btn_3=0x7f05001a;
        public static final int edittext_layout=0x7f050004;
        public static final int event_list_view=0x7f05001b;
        public static final int event_sub_imageview=0x7f05001c;
        public static final int fling_gallery=0x7f05000c;
        public static final int guide_go_left=0x7f05001d;
        public static final int guide_go_right=0x7f05001e;
        public static final int home_setting=0x7f050025;
        public static final int home_title=0x7f050024;
        public static final int intro_layout=0x7f05001f;
        public static final int intro_loadtext=0x7f050022;
        public static final int main_layout=0x7f050023;
        public static final int message=0x7f050003;
        public static final int progressBar1=0x7f050021;
        public static final int progress_horizontal=0x7f050020;
        public static final int setting_close=0x7f050002;
        public static final int setting_layout=0x7f050000;
        public static final int setting_text=0x7f05000a;
        public static final int setting_title=0x7f050001;
        public static final int user_id=0x7f050005;
        public static final int user_pw=0x7f050006;
        public static final int webview=0x7f050026;
    }
    public static final class layout {
        public static final int account=0x7f030000;
        public static final int battle=0x7f030001;
        public static final int battle_layout=0x7f030002;
        public static final int community=0x7f030003;
        public static final int event=0x7f030004;
        public static final int event_sub=0x7f030005;
        public static final int guide=0x7f030006;
        public static final int main=0x7f030007;
        public static final int webpage=0x7f030008;
    }
}
