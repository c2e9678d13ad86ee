package com.jalretro.ads.sxvivoads;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_detail_btn = 2131099734;
        public static int bg_install_btn = 2131099735;
        public static int bg_open_btn = 2131099737;
        public static int shape_round = 2131099799;
        public static int shape_round_top = 2131099800;
    }

    public static final class id {
        private id() {
        }

        public static int adslogo = 2131165244;
        public static int btn_install = 2131165255;
        public static int iv_ad_mark_logo = 2131165299;
        public static int iv_icon = 2131165302;
        public static int iv_image = 2131165303;
        public static int iv_image1 = 2131165304;
        public static int iv_image2 = 2131165305;
        public static int ll_app_info = 2131165313;
        public static int ll_multi_image = 2131165315;
        public static int tv_ad_mark_text = 2131165409;
        public static int tv_app_title = 2131165414;
        public static int tv_desc = 2131165416;
        public static int tv_title = 2131165421;
        public static int vn_container = 2131165427;
    }

    public static final class layout {
        private layout() {
        }

        public static int vivo_large_image = 2131361847;
        public static int vivo_multi_image = 2131361848;
        public static int vivo_no_image = 2131361849;
        public static int vivo_tiny_image = 2131361850;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ad_logo_img = 2131427328;
        public static int detail_bn_normal = 2131427330;
        public static int detail_bn_pressed = 2131427331;
        public static int ic_launcher = 2131427332;
        public static int ic_launcher_round = 2131427333;
        public static int install_bn_normal_bg_img = 2131427334;
        public static int install_bn_pressed_bg_img = 2131427335;
        public static int open_bn_normal = 2131427336;
        public static int open_bn_pressed = 2131427337;
        public static int vivo_module_biz_ui_interstitial_detail_bn_normal = 2131427338;
        public static int vivo_module_biz_ui_interstitial_detail_bn_pressed = 2131427339;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131492893;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2131689472;
        public static int gdt_file_path = 2131689473;
        public static int network_security_config = 2131689474;
    }
}
