package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int tooltip_description = 2131952477;
        public static int tooltip_label = 2131952478;
    }
}
