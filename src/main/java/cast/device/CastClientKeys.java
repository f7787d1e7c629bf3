package cast.device;

import com.google.android.gms.common.api.Api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Holds two shared keys.
 */
public final class CastClientKeys {

    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.ClientKey LISTENER_KEY = new Api.ClientKey<>();

    static {
        // Reads this constant while this class is initialised; the value is not used.
        Charset charset = StandardCharsets.UTF_8;
    }
}
