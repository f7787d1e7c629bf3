// Stand-in for Google Play services' "Sign in with Google" credential provider (the account picker
// that androidx.credentials hands a GetGoogleIdOption / GetSignInWithGoogleOption to). The option and
// credential classes are the real com.google.android.libraries.identity.googleid library.
// androidx.credentials' CredentialProviderFactory finds a provider through a <service> of the app's
// manifest whose meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY" names this class, and builds
// it with its (Context) constructor when the platform's credential service is not there. Manifest:
//   <service android:name="stubs.signin.GoogleCredentialProvider$MetadataHolder" android:exported="false">
//     <meta-data android:name="androidx.credentials.CREDENTIAL_PROVIDER_KEY"
//                android:value="stubs.signin.GoogleCredentialProvider" /></service>
// Robolectric (SDK 35) has a platform credential service that never answers, so a test switches it off
// before signing in: ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false).
// The device's Google account is the one a test chose with chooseAccount(sub, email, name); the ID
// token is an unsigned JWT (header.payload.) whose payload has sub, email and name (and aud/nonce
// from the option). No account chosen: NoCredentialException, as when the user has none to offer.
package stubs.signin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

public final class GoogleCredentialProvider implements CredentialProvider {

    private static volatile String[] account;

    /** Test hook: the Google account the user picks (null sub: none). */
    public static void chooseAccount(String sub, String email, String name) {
        account = sub == null ? null : new String[]{sub, email, name};
    }

    public GoogleCredentialProvider(Context context) {
    }

    /** The manifest <service> that carries the provider's meta-data; it is never started. */
    public static final class MetadataHolder extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true; the real provider needs Google Play services on the device.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // No account picker is shown: the account set by chooseAccount is returned at once.
        String[] picked = account;
        String clientId = null, nonce = null;
        boolean google = false;
        // Password and passkey options are ignored here, though the real provider can answer them;
        // filterByAuthorizedAccounts and autoSelectEnabled are never read.
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption) {
                clientId = ((GetGoogleIdOption) option).getServerClientId();
                nonce = ((GetGoogleIdOption) option).getNonce();
                google = true;
            } else if (option instanceof GetSignInWithGoogleOption) {
                clientId = ((GetSignInWithGoogleOption) option).getServerClientId();
                nonce = ((GetSignInWithGoogleOption) option).getNonce();
                google = true;
            }
        }
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            executor.execute(() -> callback.onError(new GetCredentialCancellationException("canceled")));
        } else if (!google || picked == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Google account to offer")));
        } else {
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(picked[1] != null ? picked[1] : picked[0])
                    .setIdToken(idToken(picked, clientId, nonce))
                    .setDisplayName(picked[2])
                    .build();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
        }
    }

    private static String idToken(String[] picked, String clientId, String nonce) {
        try {
            // A token from Google is signed and also carries iss, iat and exp; this one has only
            // these claims and no signature.
            JSONObject claims = new JSONObject().put("sub", picked[0]).put("email", picked[1]).put("name", picked[2])
                    .put("aud", clientId).put("nonce", nonce);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // The real provider can save passwords and passkeys; here creating a credential always
        // fails.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("not a credential store")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Nothing is cleared: the account set by chooseAccount is still offered afterwards.
        executor.execute(() -> callback.onResult(null));
    }
}
