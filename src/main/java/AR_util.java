import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Random;

class AR_util {
    static Random rnd = new Random();

    // Public half of the key that registration codes are signed with; its private half is not here.
    static final String KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEUiP0qSdxVWixZsXGZNUDrAtbTdnT/Od8yX3vD1eAJUq0Ye9Wl12oruelhnZHlqVxvzvB0npupqYMvXxQSL+khA==";

    static double AR_rad(int deg) {
        return deg * Math.PI / 180;
    }

    // A random int from 0 to n-1.
    static int AR_rand(int n) {
        return rnd.nextInt(n);
    }

    // A code is DOMAIN:SIGNATURE, the signature in Base64 over the domain in capitals. Returns that
    // domain when the signature verifies against KEY, else "".
    static String AR_verify(String regcode) {
        try {
            int i = regcode.lastIndexOf(':');
            String domain = regcode.substring(0, i).toUpperCase();
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(KEY))));
            s.update(domain.getBytes("UTF-8"));
            return s.verify(Base64.getDecoder().decode(regcode.substring(i + 1))) ? domain : "";
        } catch (Exception e) {
            return "";
        }
    }
}
