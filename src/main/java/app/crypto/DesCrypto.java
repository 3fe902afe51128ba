/*
 * Decrypts Base64-encoded DES/CBC ciphertext with a text key supplied by the caller and returns
 * the UTF-8 plaintext. A key shorter than 8 characters throws a RuntimeException before any other
 * work, and a null ciphertext returns null. Any failure in key setup, Base64 decoding or
 * decryption is printed, and the input string is returned unchanged.
 */
package app.crypto;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto {
    public static String decrypt(String key, String encrypted) {
        if(key.length() < 8){
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        if (encrypted == null) {
            return null;
        }
        try
        {
            byte[] keyBytes = key.getBytes("utf-8");
            // DESKeySpec uses the first 8 bytes of the key. Each character takes at least one
            // UTF-8 byte, so the 8-character check guarantees enough bytes.
            DESKeySpec desKeySpec = new DESKeySpec(keyBytes);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            byte[] iv = "12345678".getBytes("utf-8");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                byte[] bytes = Base64.getDecoder().decode(encrypted.getBytes("utf-8"));
                return new String(cipher.doFinal(bytes),"utf-8");
            }
            // 低版本系统没有 java.util.Base64，改用自带的解码
            byte[] bytes = new byte[0];
            try {
                bytes = android.util.Base64.decode(encrypted.getBytes("utf-8"), android.util.Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return new String(cipher.doFinal(bytes),"utf-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return encrypted;
    }
}
