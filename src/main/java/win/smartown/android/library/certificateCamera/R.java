package win.smartown.android.library.certificateCamera;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int touch_to_focus = 2131689604;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int camera_close = 2131623953;
        public static final int camera_company = 2131623954;
        public static final int camera_company_landscape = 2131623955;
        public static final int camera_flash_off = 2131623956;
        public static final int camera_flash_on = 2131623957;
        public static final int camera_idcard_back = 2131623958;
        public static final int camera_idcard_front = 2131623959;
        public static final int camera_result_cancel = 2131623960;
        public static final int camera_result_ok = 2131623961;
        public static final int camera_take = 2131623962;
        public static final int image = 2131623991;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_camera = 2131492904;

        private layout() {
        }
    }

    public static final class id {
        public static final int camera_close = 2131296466;
        public static final int camera_crop = 2131296467;
        public static final int camera_crop_container = 2131296468;
        public static final int camera_flash = 2131296469;
        public static final int camera_option = 2131296470;
        public static final int camera_result = 2131296471;
        public static final int camera_result_cancel = 2131296472;
        public static final int camera_result_ok = 2131296473;
        public static final int camera_surface = 2131296474;
        public static final int camera_take = 2131296475;
        public static final int image_select = 2131296999;

        private id() {
        }
    }

    public static final class color {
        public static final int preview_mock = 2131099887;

        private color() {
        }
    }
}
