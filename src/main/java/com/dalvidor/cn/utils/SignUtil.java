/*
 * Produces a request signature: a SHA-256 digest of the secret's UTF-8 bytes followed by the
 * content's bytes, returned as 64 lowercase hex characters.
 */
package com.dalvidor.cn.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignUtil {
    private final static String ALGORITHM = "SHA-256";

    /**
     * 生成sign：对 appSecret + content 做SHA-256，返回小写十六进制
     *
     * @param content
     * @param appSecret
     * @return
     */
    public static String sign(String content,
                              String appSecret) {
        try {
            final byte[] secretBytes = appSecret.getBytes(StandardCharsets.UTF_8);
            final byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
            // Secret bytes come first, then content bytes; swapping the order changes every
            // signature.
            final ByteBuffer buff = ByteBuffer.allocate(secretBytes.length + contentBytes.length);
            buff.put(secretBytes).put(contentBytes);
            final byte[] rst = MessageDigest.getInstance(ALGORITHM).digest(buff.array());
            final StringBuilder sb = new StringBuilder(rst.length * 2);
            for (byte aRst : rst) {
                // Masking with 0xff turns a negative byte such as -1 into 255, which prints as
                // "ff" rather than a sign-extended value.
                int a = aRst & 0xff;
                final String ah = Integer.toHexString(a);
                // toHexString drops leading zeros, so the byte 0x0a gives "a" and needs a '0'
                // added to make "0a". This keeps every byte at two characters.
                if (ah.length() == 1) {
                    sb.append('0');
                }
                sb.append(ah);
            }
            return sb.toString();
        } catch (Exception e) {
            // If anything fails, the result is "", so callers send an empty signature rather than
            // seeing an exception.
            return "";
        }
    }


}
