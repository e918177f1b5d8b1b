package com.lormelix.leanplumpushicon;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int leanplum_default_push_icon = 2131231065;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886167;

        private string() {
        }
    }
}
