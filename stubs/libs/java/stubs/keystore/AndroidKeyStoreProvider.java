// Stand-in for the Android Keystore on the JVM host: Robolectric has no "AndroidKeyStore" KeyStore.
// A JCA provider of that name whose KeyStore keeps its entries in memory for the life of the
// process (KeyImportTask imports the AES key with KeyStore.setEntry, AesCrypto reads it back with
// getKey). Tests and the start command call AndroidKeyStoreProvider.install() before the app starts.
// AES/CBC/PKCS7Padding, which AesCrypto asks for, is served on the JVM by Conscrypt or Bouncy
// Castle under Robolectric, so this provider offers only the KeyStore.
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** Entries by alias, shared by every KeyStore instance of this process, as on a device. */
    private static final Map<String, KeyStore.Entry> ENTRIES = new ConcurrentHashMap<>();
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    @SuppressWarnings("deprecation")
    private AndroidKeyStoreProvider() {
        super(NAME, 1.0, "In-memory Android Keystore for the JVM host");
        putService(new Service(this, "KeyStore", NAME, Spi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Spi();
            }
        });
    }

    /** Registers the provider once; later calls do nothing. */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    static final class Spi extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            if (entry instanceof KeyStore.SecretKeyEntry) {
                // The secret comes back as an ordinary key whose bytes getEncoded returns; a key
                // in the real Android Keystore never leaves it, and its getEncoded returns null.
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }
            return null;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            return ENTRIES.get(alias);
        }

        /** Takes any protection parameter (a KeyProtection on Android); it is not enforced. */
        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protParam) {
            if (entry instanceof KeyStore.SecretKeyEntry || entry instanceof KeyStore.PrivateKeyEntry) {
                put(alias, entry);
            } else {
                throw new IllegalArgumentException("Unsupported entry: " + entry);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (key instanceof SecretKey) {
                put(alias, new KeyStore.SecretKeyEntry((SecretKey) key));
            } else if (key instanceof PrivateKey) {
                put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
            } else {
                throw new IllegalArgumentException("Unsupported key: " + key);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The real Android Keystore does keep trusted certificate entries; here setting one
            // always throws.
            throw new UnsupportedOperationException("Certificate entries are not kept");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry
                    ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain != null && chain.length > 0 ? chain[0] : null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            // Always null here; the real keystore looks the certificate up among its entries.
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return CREATED.get(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        /** Nothing to read: the Android Keystore is loaded with null. */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The Android Keystore cannot be written to a stream");
        }

        private static void put(String alias, KeyStore.Entry entry) {
            if (alias == null || entry == null) {
                throw new IllegalArgumentException("alias and entry are required");
            }
            ENTRIES.put(alias, entry);
            CREATED.put(alias, new Date());
        }
    }
}
