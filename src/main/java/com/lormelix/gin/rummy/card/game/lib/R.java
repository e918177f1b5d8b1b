package com.lormelix.gin.rummy.card.game.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int default_web_client_id = 2131886220;
        public static final int google_api_key = 2131886228;
        public static final int google_app_id = 2131886229;
        public static final int project_id = 2131886383;

        private string() {
        }
    }
}
