package com.lormelix.gin.rummy.card.game.resources;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int default_web_client_id = 2131886220;
        public static final int gcm_defaultSenderId = 2131886227;
        public static final int google_app_id = 2131886229;

        private string() {
        }
    }
}
