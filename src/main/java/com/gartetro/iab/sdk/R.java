package com.gartetro.iab.sdk;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int gartetro_ic_refresh = 0x7f080354;
        public static final int gartetro_popup_background = 0x7f080355;

        private drawable() {}
    }

    public static final class id_2 {
        public static final int bottom_blank_view = 0x7f0900b2;
        public static final int gartetro_overlay = 0x7f09037c;
        public static final int gartetro_progress = 0x7f09037d;
        public static final int gartetro_reload = 0x7f09037e;
        public static final int gartetro_webview = 0x7f09037f;
        public static final int top_blank_view = 0x7f09073b;

        private id_2() {}
    }

    public static final class layout {
        public static final int gartetro_cmp_activity_consent = 0x7f0c0192;

        private layout() {}
    }

    public static final class raw {
        public static final int gartetro_javascript = 0x7f110004;

        private raw() {}
    }

    public static final class string {
        public static final int gartetro_webview_error = 0x7f120886;

        private string() {}
    }

    public static final class style {
        public static final int GartetroConsentPopupStyle = 0x7f130129;

        private style() {}
    }
}
