package com.iflytek.oauth;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int webView = 0x7f0802b9;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_login = 0x7f0b001e;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110024;

        private string() {
        }
    }
}
