/*
 * Encrypts a string with AES, using the bytes of the static secretKey as the key, and returns the
 * ciphertext as Base64 text. Any exception makes encrypt return null.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String secretKey = "YOUR_16_BYTE_KEY";

    public static String encrypt(String value) {
        try {
            // getBytes uses the platform default charset, and AES accepts only a 16, 24 or 32 byte
            // key.
            byte[] raw = secretKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (Exception e) {
        }
        return null;
    }
}
