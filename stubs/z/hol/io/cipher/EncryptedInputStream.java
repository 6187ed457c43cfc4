// Stands in for the z.hol utility library: reads back what EncryptedOutputStream wrote.
package z.hol.io.cipher;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class EncryptedInputStream extends CipherInputStream {

    public EncryptedInputStream(InputStream in) {
        super(in, CacheCipher.create(Cipher.DECRYPT_MODE));
    }
}
