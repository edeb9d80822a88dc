/*
 * Stores string values in a private SharedPreferences file, encrypted with AES under a key made
 * from the SHA-256 hash of a password string. Values go through a CBC cipher and are saved as
 * Base64 text; keys, when enabled, go through a separate ECB cipher so the same plain key always
 * maps to the same stored key. The constructor must create all three ciphers before initCiphers,
 * because createIv reads the block size of encryptCipher. Cipher failures surface as the unchecked
 * SecurePreferencesException.
 */
package com.garrorix.app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences {

    private final Cipher decryptCipher;
    private final Cipher encryptCipher;
    private final boolean encryptKeys;
    private final Cipher keyCipher;
    private final SharedPreferences preferences;

    public SecurePreferences(Context context, String preferencesFileName, String aesPassword, boolean enryptKeys) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            initCiphers(aesPassword);
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = context.getSharedPreferences(preferencesFileName, 0);
            this.encryptKeys = enryptKeys;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * doFinal returns the cipher to its initialized state, so the same Cipher object is reused for
     * every call; any failure, such as bad padding on decrypt, is rethrown unchecked.
     */
    private static byte[] runCipher(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    protected void initCiphers(String secretKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec newKey = createKey(secretKey);
        encryptCipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
        // The key cipher gets no IV, so its output depends only on the key and input; get relies
        // on this to find the entry that put wrote.
        keyCipher.init(Cipher.ENCRYPT_MODE, newKey);
    }

    protected IvParameterSpec createIv() {
        // The IV is the first block-size bytes (16 for AES) of a fixed string, so encrypt and
        // decrypt share it across runs.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected SecretKeySpec createKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // SHA-256 yields 32 bytes, so any password produces a 256-bit AES key.
        byte[] keyBytes = hashKey(password);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    protected byte[] hashKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(key.getBytes("UTF-8"));
    }

    /**
     * A null value deletes the entry with a synchronous commit, while non-null values are written
     * with apply.
     */
    public void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(encryptKey(key)).commit();
        } else {
            storeEncrypted(encryptKey(key), value);
        }
    }

    public String get(String key) {
        // Absent keys give null; the key is encrypted twice here, yielding the same string both
        // times because the key cipher is deterministic.
        return preferences.contains(encryptKey(key)) ? decrypt(preferences.getString(encryptKey(key), "")) : null;
    }

    private String encryptKey(String key) {
        return encryptKeys ? encrypt(key, keyCipher) : key;
    }

    private void storeEncrypted(String key, String value) {
        String encryptedValue = encrypt(value, encryptCipher);
        preferences.edit().putString(key, encryptedValue).apply();
    }

    protected String encrypt(String value, Cipher cipher) {
        try {
            // Flag 2 is Base64.NO_WRAP, so the stored text has no line breaks; decrypt uses the
            // same flag.
            return Base64.encodeToString(runCipher(cipher, value.getBytes("UTF-8")), 2);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    protected String decrypt(String value) {
        byte[] base64Decoded = Base64.decode(value, 2);
        byte[] cipherDecrypt = runCipher(decryptCipher, base64Decoded);
        try {
            return new String(cipherDecrypt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    public static class SecurePreferencesException extends RuntimeException {

        public SecurePreferencesException(Throwable e) {
            super(e);
        }

    }

}
