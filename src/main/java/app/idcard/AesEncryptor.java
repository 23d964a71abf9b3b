/*
 * Encrypts a string with AES in CBC mode and PKCS5 padding, and returns Base64 text. Both the
 * 16-byte key and the 16-byte IV are taken from the secret's bytes. Empty input or any failure
 * gives an empty string.
 */
package app.idcard;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.Logger;

public class AesEncryptor {
    private static final String logTag = AesEncryptor.class.getName();


    /**
     * 使用AES 加密
     */
    public static String encryptAes(String secretKey, String data) {
        if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] keyBytes = new byte[16];
        byte[] ivBytes = new byte[16];
        try {
            // Encoding to Base64 and decoding again yields secretKey.getBytes() unchanged. Bytes
            // 0–15 become the key and 16–31 the IV, so a secret shorter than 32 bytes throws an
            // index error that the catch turns into "".
            String encodeSK = Base64.encodeToString(secretKey.getBytes(), Base64.DEFAULT);
            byte[] bytes = encodeSK.getBytes();
            byte[] sk = Base64.decode(bytes, Base64.DEFAULT);
            for (int i = 0; i < keyBytes.length; i++) {
                keyBytes[i] = sk[i];
            }
            for (int i = 0; i < ivBytes.length; i++) {
                ivBytes[i] = sk[i + 16];
            }
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.error(logTag, "加密时异常，此时返回的加密结果为空。{}", e);
        }
        return "";
    }

}
