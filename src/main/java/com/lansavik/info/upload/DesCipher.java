/*
 * Decrypts hex-encoded DES ciphertext into a string, keyed by the bytes of the string given at
 * construction. decryptHex turns the hex into bytes and passes them to decrypt.
 */
package com.lansavik.info.upload;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

    private byte[] key;

    public DesCipher(String key) {
        // Uses the platform default charset. DESKeySpec needs at least 8 bytes and uses only the
        // first 8.
        this.key = key.getBytes();
    }

    private byte[] decrypt(byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // 生成一个可信任的随机数源
        SecureRandom random = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);

        // 正式执行解密操作
        return cipher.doFinal(data);
    }

    /**
     * Expects an even-length string of lowercase hex digits and turns each pair into one byte. For
     * "1f", the high digit is 1 and the low digit is 'f'-'0' = 54, minus 39 = 15, so the value is
     * 31.
     */
    private byte[] hexToBytes(String data) {

        int len = data.length();
        byte b[] = new byte[len / 2];

        char[] datas = data.toCharArray();

        for (int i = 0; i < len; i++) {

            if (i % 2 == 0) {
                int high = datas[i] - '0';
                if (high > 9)
                    high = high - ('a' - '0' - 10);
                int low = datas[i + 1] - '0';
                if (low > 9)
                    low = low - ('a' - '0' - 10);
                int value = high * 16 + low;
                b[i / 2] = (byte) value;
            }
        }

        return b;
    }

    public String decryptHex(String data) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte buff[] = hexToBytes(data);
        // The decrypted bytes are turned into text with the platform default charset.
        return new String(decrypt(buff));
    }
}
