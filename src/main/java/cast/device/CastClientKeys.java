package cast.device;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Holds two shared keys. Reading CastPatterns.PATTERN in the static block also initialises
 * CastPatterns along with this class.
 */
public final class CastClientKeys {

    public static final com.google.android.gms.common.api.a_2.g_2 CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();

    public static final com.google.android.gms.common.api.a_2.g_2 LISTENER_KEY = new com.google.android.gms.common.api.a_2.g_2<>();

    static {
        // Reads these constants while this class is initialised; the values are not used.
        Charset charset = StandardCharsets.UTF_8;
        Pattern pattern = CastPatterns.PATTERN;
    }
}
