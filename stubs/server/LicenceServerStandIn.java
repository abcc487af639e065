package server;

/**
 * Stand-in for the store's licence server behind the licence check (can't be had here): it refuses
 * every check, answering NOT_LICENSED with no signed data, so nothing passes a check made against
 * it. The answer has the shape of the store's licence result (response code, signed data,
 * signature).
 */
public class LicenceServerStandIn {

    public static final int NOT_LICENSED = 0x1;

    public interface Listener {
        void verifyLicense(int responseCode, String signedData, String signature);
    }

    /**
     * The nonce is ignored here, while the store's signed answer would carry it back.
     */
    public static void checkLicense(long nonce, String packageName, Listener listener) {
        System.out.println("[licence server stand-in] check for " + packageName + ": NOT_LICENSED");
        listener.verifyLicense(NOT_LICENSED, null, null);
    }
}
