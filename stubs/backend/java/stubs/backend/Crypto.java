// Backend replacement (stand-in for the app's server), in stubs/: the keys it hands the app in
// GET /public/setting and the crypto formats the app uses with them.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Formats (all Base64 is standard alphabet, no line breaks):
 * AES: AES/CBC/PKCS7 (= PKCS5 for AES), output Base64(iv[16] || ciphertext), as app/support/AesCrypto.
 * RSA: RSA/ECB/PKCS1Padding with 2048-bit keys, output Base64; longer input goes in 245-byte blocks.
 * Own-trade signature: SHA1withRSA over the UTF-8 bytes, Base64.
 */
final class Crypto {
    static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The key the app imports from src/main/assets/imported_aes_key. */
    final byte[] appKey;
    /** account.pk / its private half: device id, password and own-trade body; own-trade signature. */
    final KeyPair main;
    /** account.pr is this pair's private half; the public half encrypts captcha secrets. */
    final KeyPair captcha;
    /** account.sk: the request-signing key. */
    final String signKey;

    /**
     * The RSA pairs and the signing key are made once per class loader, so every server started in
     * one test run hands out the same keys (the app keeps a fetched config and its signing key).
     */
    private static final class Keys {
        static final KeyPair MAIN, CAPTCHA;
        static final String SIGN_KEY = HexFormat.of().formatHex(randomBytes(16));

        static {
            try {
                KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
                gen.initialize(2048);
                MAIN = gen.generateKeyPair();
                CAPTCHA = gen.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    Crypto(Path aesKeyFile) {
        try {
            appKey = Base64.getDecoder().decode(Files.readString(aesKeyFile).trim());
        } catch (Exception e) {
            throw new IllegalStateException("backend AES key file " + aesKeyFile + ": " + e, e);
        }
        if (appKey.length != 16) throw new IllegalStateException("backend AES key must be 16 bytes: " + aesKeyFile);
        main = Keys.MAIN;
        captcha = Keys.CAPTCHA;
        signKey = Keys.SIGN_KEY;
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Lenient: skips line breaks and other stray characters that Base64.DEFAULT may add. */
    static byte[] unb64(String s) {
        return Base64.getMimeDecoder().decode(s);
    }

    static String aesEncrypt(String plain, byte[] key) throws GeneralSecurityException {
        byte[] iv = randomBytes(16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + ct.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(ct, 0, out, 16, ct.length);
        return b64(out);
    }

    static String aesDecrypt(String data, byte[] key) throws GeneralSecurityException {
        byte[] all = unb64(data);
        if (all.length < 32) throw new GeneralSecurityException("short AES data");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(all, 0, 16));
        return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** What the app reads back with AesCrypto.decrypt. */
    String forApp(String plain) {
        try {
            return aesEncrypt(plain, appKey);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String rsaEncrypt(String plain, PublicKey key) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance(RSA);
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] in = plain.getBytes(StandardCharsets.UTF_8);
        int block = 245;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < in.length || i == 0; i += block) {
            out.writeBytes(c.doFinal(in, i, Math.min(block, in.length - i)));
        }
        return b64(out.toByteArray());
    }

    static String rsaDecrypt(String data, PrivateKey key) throws GeneralSecurityException {
        byte[] in = unb64(data);
        int block = 256;
        if (in.length == 0 || in.length % block != 0) throw new GeneralSecurityException("bad RSA length");
        Cipher c = Cipher.getInstance(RSA);
        c.init(Cipher.DECRYPT_MODE, key);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) out.writeBytes(c.doFinal(in, i, block));
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Decrypts a value the app encrypted with account.pk; null when it is not one. */
    String openFromApp(String data) {
        if (data == null || data.isEmpty()) return null;
        try {
            return rsaDecrypt(data, main.getPrivate());
        } catch (Exception e) {
            return null;
        }
    }

    String sign(String text) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(main.getPrivate());
            s.update(text.getBytes(StandardCharsets.UTF_8));
            return b64(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(String s) {
        return digestHex("MD5", s);
    }

    static String sha256Hex(String s) {
        return digestHex("SHA-256", s);
    }

    private static String digestHex(String alg, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
