package com.seltevel.tools.licensing;

import android.content.Context;
import android.util.Base64;

import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import server.LicenceServerStandIn;

/**
 * Checks this app's licence against the store's licence server and sends the result ("LICENSED"
 * or "NOT_LICENSED") to the Unity object set by setEventObjectName. A licensed answer counts only
 * when its signed data carries this check's nonce and package and its signature verifies with the
 * app's public key; server errors are retried up to maxRetry times.
 */
public class GooglePlayLicensingWrapper {

    // Response codes of the store's licence server.
    private static final int LICENSED = 0x0;
    /**
     * Only these two codes lead to signature checking. Codes not listed in this switch report
     * NOT_LICENSED at once.
     */
    private static final int LICENSED_OLD_KEY = 0x2;
    private static final int ERROR_SERVER_FAILURE = 0x4;
    private static final int ERROR_OVER_QUOTA = 0x5;
    private static final int ERROR_CONTACTING_SERVER = 0x101;

    private static final String METHOD_LICENSE_RESULT = "OnGooglePlayDRM";
    /**
     * A new nonce per request ties the signed answer to that request, so a replayed answer with an
     * older nonce fails verify.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * The salt keys the store client's cache of past answers; no answer is cached here.
     */
    public static void verifyLicense(Context context, String publicKey, String salt, int maxRetry) {
        // The first request counts as attempt 0, so there are at most maxRetry + 1 requests. A
        // maxRetry of 0 means no retry.
        check(context, publicKey, maxRetry, 0);
    }

    private static void check(final Context context, final String publicKey, final int maxRetry, final int attempt) {
        final long nonce = random.nextLong();
        final String packageName = context.getPackageName();
        LicenceServerStandIn.checkLicense(nonce, packageName, (responseCode, signedData, signature) -> {
            switch (responseCode) {
                case LICENSED:
                case LICENSED_OLD_KEY:
                    // A LICENSED code still reports NOT_LICENSED when the signature, nonce or
                    // package does not match.
                    sendResult(verify(publicKey, signedData, signature, nonce, packageName));
                    break;
                case ERROR_SERVER_FAILURE:
                case ERROR_OVER_QUOTA:
                case ERROR_CONTACTING_SERVER:
                    // Each retry draws a new nonce. With maxRetry 3 the server is asked at most 4
                    // times before NOT_LICENSED.
                    if (attempt < maxRetry) {
                        Logger.d("GooglePlayLicensingWrapper::check: retry " + (attempt + 1) + " of " + maxRetry);
                        check(context, publicKey, maxRetry, attempt + 1);
                    } else {
                        sendResult(false);
                    }
                    break;
                default:
                    sendResult(false);
                    break;
            }
        });
    }

    /**
     * Signed data reads "responseCode|nonce|packageName|versionCode|userId|timestamp".
     */
    private static boolean verify(String publicKey, String signedData, String signature, long nonce, String packageName) {
        try {
            // The key is Base64 of an X.509 SubjectPublicKeyInfo-encoded RSA key. The signature is
            // SHA1withRSA over the UTF-8 bytes of signedData.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return false;
            }
            // split takes a regex, so "|" is escaped. At least 3 fields are required before
            // fields[2] is read.
            String[] fields = signedData.split("\\|");
            return fields.length > 2 && fields[1].equals(String.valueOf(nonce)) && fields[2].equals(packageName);
        } catch (Exception e) {
            Logger.d("GooglePlayLicensingWrapper::verify: " + e.getMessage());
            return false;
        }
    }

    private static void sendResult(boolean licensed) {
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, METHOD_LICENSE_RESULT, licensed ? "LICENSED" : "NOT_LICENSED");
    }
}
