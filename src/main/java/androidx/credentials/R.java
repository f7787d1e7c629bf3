package androidx.credentials;

public final class R {
    private R() {}

    public static final class drawable {
        public static int adx_ic_other_sign_in = 2131230858;
        public static int adx_ic_passkey = 2131230859;
        public static int adx_ic_password = 2131230860;

        private drawable() {}
    }

    public static final class id {
        public static int androidx_credential_pendingCredentialRequest = 2131361914;

        private id() {}
    }

    public static final class string {
        public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951656;
        public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951657;

        private string() {}
    }
}
