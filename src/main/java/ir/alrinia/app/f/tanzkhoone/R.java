package ir.alrinia.app.f.tanzkhoone;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public final static int abchahar = 0x7f020000;
        public final static int abpanj = 0x7f020001;
        public final static int abshesh = 0x7f020002;
        public final static int abt_about = 0x7f020003;
        public final static int abt_blank = 0x7f020004;
        public final static int abt_er = 0x7f020005;
        public final static int abt_erc = 0x7f020006;
        public final static int abt_erd = 0x7f020007;
        public final static int abt_erdo = 0x7f020008;
        public final static int abt_erxx = 0x7f020009;
        public final static int abtse = 0x7f02000a;
        public final static int all = 0x7f02000b;
        public final static int asan = 0x7f02000c;
        public final static int bggg = 0x7f02000d;
        public final static int click = 0x7f02000e;
        public final static int enter = 0x7f02000f;
        public final static int exa = 0x7f020010;
        public final static int exb = 0x7f020011;
        public final static int fak = 0x7f020012;
        public final static int falsafi = 0x7f020013;
        public final static int fav = 0x7f020014;
        public final static int goo = 0x7f020015;
        public final static int ic_launcher = 0x7f020016;
        public final static int khande = 0x7f020017;
        public final static int like = 0x7f020018;
        public final static int main_menu_background = 0x7f020019;
        public final static int me = 0x7f02001a;
        public final static int other = 0x7f02001b;
        public final static int rating = 0x7f02001c;
        public final static int send = 0x7f02001d;
        public final static int splash_logo = 0x7f02001e;
        public final static int splash_top_logo = 0x7f02001f;
        public final static int star = 0x7f020020;
        public final static int top_logo = 0x7f020021;
        public final static int un_like = 0x7f020022;
    }
    public static final class id {
        public final static int ImageView01 = 0x7f080001;
        public final static int abt_about = 0x7f080003;
        public final static int action_settings = 0x7f080012;
        public final static int button1 = 0x7f080008;
        public final static int button2 = 0x7f080009;
        public final static int imageView1 = 0x7f08000a;
        public final static int imageView2 = 0x7f08000c;
        public final static int imageView3 = 0x7f08000d;
        public final static int itm_img_like = 0x7f080010;
        public final static int itm_img_send = 0x7f080011;
        public final static int itm_img_sub = 0x7f08000e;
        public final static int itm_sms = 0x7f08000f;
        public final static int lv_all = 0x7f080007;
        public final static int lv_digar = 0x7f080006;
        public final static int lv_falsafi = 0x7f080005;
        public final static int lv_tanz = 0x7f080004;
        public final static int main_favwa = 0x7f08000b;
        public final static int sett_test = 0x7f080002;
        public final static int textView1 = 0x7f080000;
    }
    public static final class layout {
        public final static int activity_about = 0x7f030000;
        public final static int activity_main = 0x7f030001;
        public final static int activity_splash = 0x7f030002;
        public final static int dialog = 0x7f030003;
        public final static int item = 0x7f030004;
        public final static int test = 0x7f030005;
    }
    public static final class menu {
        public final static int about = 0x7f070000;
        public final static int main = 0x7f070001;
        public final static int splash = 0x7f070002;
    }
    public static final class string {
        public final static int action_settings = 0x7f050001;
        public final static int app_name = 0x7f050000;
        public final static int hello_world = 0x7f050002;
    }
    public static final class style {
        public final static int AppBaseTheme = 0x7f060000;
        public final static int AppTheme = 0x7f060001;
    }
}
