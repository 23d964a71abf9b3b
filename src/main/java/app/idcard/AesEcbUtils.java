/*
 * Static helpers for AES in ECB mode with PKCS5 padding, converting between UTF-8 text and hex
 * ciphertext, plus a reflection-based dump of an object's non-null fields into a map. Both cipher
 * methods derive their key through buildKey. Parse and cipher errors are logged and produce null
 * instead of an exception.
 */
package app.idcard;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.Logger;

public class AesEcbUtils {
    /**
     * A null secret counts as empty. The text is padded with '0' characters or cut to exactly 32
     * characters, so "abc" becomes "abc" followed by 29 zeros. It is then encoded as UTF-8, so
     * non-ASCII characters give more than 32 bytes, a length AES rejects at init.
     */
    private static SecretKeySpec buildKey(String secret_key) {
        // 待补码的key
        String keyStr = (secret_key == null ? "" : secret_key);
        // 长度不够32补0
        StringBuffer sb1 = new StringBuffer(32);
        sb1.append(keyStr);
        while (sb1.length() < 32) {
            sb1.append("0");
        }
        if (sb1.length() > 32) {
            sb1.setLength(32);
        }
        byte[] key1 = null;
        try {
            key1 = sb1.toString().getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            e.getMessage();
        }
        return new SecretKeySpec(key1, "AES");
    }
    
    
    public static String decryptHex(String text16, String secret_key) {
        byte[] raw = null;
        try {// 16进制字符串转成byte数组
            // Input shorter than two characters becomes empty ciphertext. An odd trailing
            // character is dropped, because len is length / 2.
            if (null == text16 || text16.length() < 2) {
                raw = new byte[0];
            } else {
                String text = text16.toLowerCase();
                int len = text.length() / 2;
                raw = new byte[len];
                // 转成16进制的byte[] // 0xF7
                for (int i = 0; i < len; i++) {
                    // Each character pair is parsed as base 16. Non-hex text throws here, raw
                    // becomes null, doFinal then fails on the null input, and the method returns
                    // null.
                    raw[i] = (byte) (Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16) & 0xFF);
                }
            }
        } catch (Exception e1) {
            Logger.errorWithCaller(e1.getMessage());
            raw = null;
        }
        
        byte[] producedKey = null;
        try {
            SecretKeySpec skeySpec = buildKey(secret_key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            producedKey = cipher.doFinal(raw);
        } catch (Exception e) {
            Logger.errorWithCaller(e.getMessage());
        }
        if (producedKey == null)
            return null;
        String retStr = null;
        try {
            // The decrypted bytes are read as UTF-8, matching how encryptToHex encodes its input.
            retStr = new String(producedKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return retStr;
    }

    
    public static String encryptToHex(String text, String secret_key) {
        
        byte[] textBytes = null;
        try {
            textBytes = text.getBytes("UTF-8");
        } catch (Exception e) {
            Logger.errorWithCaller(e.getMessage());
        }
        
        byte[] producedKey = null;
        try {
            SecretKeySpec skeySpec = buildKey(secret_key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            producedKey = cipher.doFinal(textBytes);
        } catch (Exception e) {
            Logger.errorWithCaller(e.getMessage());
        }
        
        if (producedKey == null)
            return null;
        StringBuffer buf = new StringBuffer(producedKey.length * 2);
        for (byte anProducedKey : producedKey) {
            // Each byte becomes two hex digits, zero-padded so that 0x0A gives "0a". The whole
            // result is upper-cased; decryptHex lower-cases its input before parsing.
            String tmp = Integer.toHexString(anProducedKey & 0xFF);
            if (tmp.length() == 1) {
                buf.append("0");
            }
            buf.append(tmp);
        }
        return buf.toString().toUpperCase();
    }
    
    
    /**
     * Walks the class and then each superclass, reading every declared field, static or private,
     * and keeping non-null values. Superclasses are read later, so a superclass field with the
     * same name overwrites the subclass value. An exception mid-walk keeps what was already
     * collected, and a null object returns null rather than an empty map.
     */
    public static HashMap<String, Object> objectToMap(Object obj) {
        HashMap<String, Object> map = new HashMap<>();
        if (obj == null) {
            return null;
        }
        try {
            Class clazz = obj.getClass();
            while (clazz != null) {
                Field[] declaredFields = clazz.getDeclaredFields();// 获得属性
                int len = declaredFields.length;
                for (int i = 0; i < len; i++) {
                    String keyName = declaredFields[i].getName();
                    Field field = clazz.getDeclaredField(keyName);
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(keyName, value);
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            Logger.errorWithCaller(e.getMessage());
        }
        
        // Drops, by exact name, the serialization id and fields injected by tooling or the
        // runtime, once all fields have been gathered.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if ("serialVersionUID".equals(str) || "$jacocoData".equals(str) || "shadow$_klass_".equals(str) || "shadow$_monitor_".equals(str)) {
                iterator.remove();
            }
        }
        return map;
    }
}
