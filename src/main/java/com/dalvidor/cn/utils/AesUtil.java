package com.dalvidor.cn.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具类
 * 使用 AES/CBC/PKCS7Padding，结果以Base64表示
 */
public class AesUtil {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";


    /**
     * 解密
     *
     * @param encryptedData 待解密数据
     * @param key           密钥
     * @param iv            偏移量
     * @return 解密数据
     */
    public static String decrypt(byte[] encryptedData, String key, String iv) {
        try {
            // Key bytes are the UTF-8 encoding of the string, so it must encode to 16, 24 or 32
            // bytes; the IV must encode to exactly 16.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            // No provider is named: from Android 9 the BC provider no longer serves AES.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            //解密
            byte[] decryptedData = cipher.doFinal(Base64.decode(encryptedData,Base64.DEFAULT));
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("AES解密失败", e.getMessage(), e);
            // An empty string signals every failure, including a wrong key or bad padding.
            return "";
        }
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @param iv   偏移量
     * @return 加密数据
     */
    public static String encrypt(byte[] data, String key, String iv) {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Base64.DEFAULT inserts line breaks and ends with a newline, and this exact text is
            // what callers receive.
            return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("AES加密失败", e.getMessage(), e);
            return "";
        }
    }
}
