package com.brivevik.htcdriving;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int bottomtab_normal=0x7f050001;
        public static final int bottomtab_press=0x7f050002;
        public static final int line=0x7f050003;
        public static final int topbar_bg=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int a_z=0x7f020000;
        public static final int a_z_click=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int back=0x7f020003;
        public static final int btn_know_nor=0x7f020004;
        public static final int btn_know_pre=0x7f020005;
        public static final int btn_my_nor=0x7f020006;
        public static final int btn_my_pre=0x7f020007;
        public static final int btn_wantknow_nor=0x7f020008;
        public static final int btn_wantknow_pre=0x7f020009;
        public static final int car=0x7f02000a;
        public static final int clear=0x7f02000b;
        public static final int coach=0x7f02000c;
        public static final int dic_background=0x7f02000d;
        public static final int home=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int message=0x7f020010;
        public static final int nomessage=0x7f020011;
        public static final int position=0x7f020012;
        public static final int role=0x7f020013;
        public static final int sort_icon_bg_click=0x7f020014;
        public static final int splash=0x7f020015;
        public static final int star_small_01=0x7f020016;
        public static final int star_small_02=0x7f020017;
        public static final int star_small_03=0x7f020018;
        public static final int star_small_04=0x7f020019;
        public static final int star_small_05=0x7f02001a;
        public static final int star_small_06=0x7f02001b;
        public static final int star_small_07=0x7f02001c;
        public static final int star_small_08=0x7f02001d;
        public static final int star_small_09=0x7f02001e;
        public static final int star_small_10=0x7f02001f;
        public static final int star_small_11=0x7f020020;
        public static final int zhidao_logo=0x7f020021;
    }
    public static final class id {
        public static final int action_settings=0x7f0a002d;
        public static final int alpha=0x7f0a0025;
        public static final int btndel=0x7f0a0029;
        public static final int coachlist=0x7f0a0004;
        public static final int content=0x7f0a002c;
        public static final int content_layout=0x7f0a0021;
        public static final int date=0x7f0a0023;
        public static final int desc=0x7f0a0003;
        public static final int detail=0x7f0a0024;
        public static final int fast_position=0x7f0a0011;
        public static final int fast_scroller=0x7f0a0010;
        public static final int icon=0x7f0a0000;
        public static final int iv_i_want_know=0x7f0a001c;
        public static final int iv_know=0x7f0a0019;
        public static final int iv_logo=0x7f0a0016;
        public static final int iv_me=0x7f0a001f;
        public static final int level=0x7f0a0027;
        public static final int line=0x7f0a0022;
        public static final int list=0x7f0a000d;
        public static final int listView=0x7f0a000f;
        public static final int ll_bottom_tab=0x7f0a0017;
        public static final int msg=0x7f0a000b;
        public static final int myLocationText=0x7f0a000e;
        public static final int name=0x7f0a0001;
        public static final int num=0x7f0a0026;
        public static final int password=0x7f0a0009;
        public static final int paysubjectlist=0x7f0a0012;
        public static final int rl_know=0x7f0a0018;
        public static final int rl_main=0x7f0a0014;
        public static final int rl_me=0x7f0a001e;
        public static final int rl_want_know=0x7f0a001b;
        public static final int schoollist=0x7f0a0013;
        public static final int score=0x7f0a0028;
        public static final int search=0x7f0a000c;
        public static final int spin_city=0x7f0a0006;
        public static final int spin_county=0x7f0a0007;
        public static final int spin_province=0x7f0a0005;
        public static final int tel=0x7f0a0002;
        public static final int time=0x7f0a002b;
        public static final int title=0x7f0a002a;
        public static final int top_tab=0x7f0a0015;
        public static final int tv_i_want_know=0x7f0a001d;
        public static final int tv_know=0x7f0a001a;
        public static final int tv_me=0x7f0a0020;
        public static final int username=0x7f0a0008;
        public static final int webview=0x7f0a000a;
    }
    public static final class layout {
        public static final int activity_coach_evaluation=0x7f030000;
        public static final int activity_login=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_message=0x7f030003;
        public static final int activity_position=0x7f030004;
        public static final int activity_selected_coaches=0x7f030005;
        public static final int activity_selected_paysubject=0x7f030006;
        public static final int activity_selected_school=0x7f030007;
        public static final int activity_test=0x7f030008;
        public static final int coaches_evaluation_detail_item=0x7f030009;
        public static final int pay_result=0x7f03000a;
        public static final int position_item=0x7f03000b;
        public static final int selected_coaches_item=0x7f03000c;
        public static final int selected_message_item=0x7f03000d;
        public static final int selected_school_item=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int appointment_lianju=0x7f070006;
        public static final int coach_evaluation=0x7f070005;
        public static final int coach_inquiry=0x7f070009;
        public static final int errcode_cancel=0x7f07000d;
        public static final int errcode_deny=0x7f07000e;
        public static final int errcode_success=0x7f07000c;
        public static final int errcode_unknown=0x7f07000f;
        public static final int exam_time=0x7f070008;
        public static final int home=0x7f07000b;
        public static final int independent_candidates=0x7f070007;
        public static final int optional_coach=0x7f070004;
        public static final int request_result1=0x7f070002;
        public static final int request_result2=0x7f070003;
        public static final int training_Record=0x7f07000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
