// Stand-in for Glide's Key (Glide is not on the class path): the charset for key bytes and the call
// that writes a key into a disk-cache digest.
package image.cache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface f_2 {
    Charset a = StandardCharsets.UTF_8;

    void b(MessageDigest messageDigest);
}
