/* Stand-in for XUtil's EncryptUtils (XUtil is not served here): digests of a text's UTF-8 bytes as upper-case hex. */
package com.xuexiang.xutil.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    public static String encryptMD5ToString(String data) {
        return digest(data, "MD5");
    }

    public static String encryptSHA256ToString(String data) {
        return digest(data, "SHA-256");
    }

    private static String digest(String data, String algorithm) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
