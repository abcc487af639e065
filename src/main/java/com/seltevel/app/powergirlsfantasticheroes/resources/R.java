package com.seltevel.app.powergirlsfantasticheroes.resources;

/** Resource ids of the app's string resources.
 */

public final class R {
    private R() {}

    public static final class string
    {
        private string() {}
        public static final int default_web_client_id = 0x7f110032;
        public static final int firebase_database_url = 0x7f110069;
        public static final int gcm_defaultSenderId = 0x7f11006b;
        public static final int google_api_key = 0x7f11006c;
        public static final int google_app_id = 0x7f11006d;
        public static final int google_crash_reporting_api_key = 0x7f11006e;
        public static final int google_storage_bucket = 0x7f11006f;
        public static final int project_id = 0x7f110077;
    }
}
