// Stands in for the z.hol utility library: encrypts what is written before it reaches the wrapped stream.
package z.hol.io.cipher;

import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class EncryptedOutputStream extends CipherOutputStream {

    public EncryptedOutputStream(OutputStream out) {
        super(out, CacheCipher.create(Cipher.ENCRYPT_MODE));
    }
}
