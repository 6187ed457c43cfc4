// Stands in for the z.hol utility library: the cipher of its encrypted cache streams (AES/CTR, one library key).
package z.hol.io.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CacheCipher {

    private CacheCipher() {
    }

    /** A fresh cipher; CTR mode makes encryption and decryption the same operation. */
    static Cipher create(int mode) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest("z.hol.io.cipher".getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
