package security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Fingerprint of the certificate the app is signed with.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    /**
     * MD5 of the first signing certificate as upper-case hex pairs joined by ':' ("26:D4:..."), or
     * "" when the package shows no certificate.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context context) {
        StringBuilder md5 = new StringBuilder();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                    md5.append(md5.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
            }
        } catch (Exception e) {
            md5.setLength(0);
        }
        return md5.toString();
    }
}
