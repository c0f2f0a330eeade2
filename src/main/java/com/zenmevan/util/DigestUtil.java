/*
 * Builds a hex fingerprint: MD5 over the prefix bytes followed by the UTF-8 content. The result is
 * the prefix bytes, then the 16 digest bytes, all written as uppercase two-digit hex.
 */
package com.zenmevan.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数字摘要算法（前缀字节 + MD5摘要，转为十六进制字符串）
 */
public class DigestUtil {

    private static final String CHARSET = "UTF-8";

    public static final Integer PREFIX_LENGTH = 12;

    /**
     * 摘要
     */
    public static String digest(String content, byte[] prefixBytes)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {

        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(prefixBytes);
        messageDigest.update(content.getBytes(CHARSET));
        byte[] data = messageDigest.digest();

        // 前缀字节在前，摘要在后
        byte newBytes[] = new byte[prefixBytes.length + data.length];
        // The copy assumes prefixBytes holds exactly PREFIX_LENGTH bytes; then 12 prefix bytes
        // plus 16 digest bytes make 28 bytes, or 56 hex characters.
        System.arraycopy(prefixBytes, 0, newBytes, 0, PREFIX_LENGTH);
        System.arraycopy(data, 0, newBytes, PREFIX_LENGTH, data.length);

        return toHexString(newBytes);
    }

    /**
     * 转为十六进制字符串
     */
    private static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xFF turns negative bytes positive: -1 gives "ff", and 10 gives "a",
            // which is padded below to "0a".
            String hex = Integer.toHexString(0xFF & b[i]);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }

            buffer.append(hex.toUpperCase());
        }

        return buffer.toString();
    }
}
