/*
 * Checks a purchase by decoding the Base64 key into an RSA public key, then verifying the Base64
 * signature over the data's bytes. A malformed key surfaces as IOException from verifyPurchase,
 * while any failure during signature checking only logs and yields false.
 */
package helpers

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Purchase checks against the app's Play licence key. */
object AppUtils {
    private const val TAG = "AppUtils"

    /**
     * True only when [signature] is a valid SHA1withRSA signature of [signedData] under the
     * Base64 X.509 public key [base64PublicKey]; an empty key, data or signature never verifies.
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.")
            return false
        }
        // generatePublicKey runs before verify and is not caught here, so a bad key throws instead
        // of returning false.
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: Exception) {
            // Any decoding or key-spec failure, including Base64's IllegalArgumentException on bad
            // input, is rethrown as the declared IOException.
            throw IOException("Invalid key specification: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            // toByteArray encodes the data as UTF-8, so the signature must cover exactly those
            // bytes.
            verifier.update(signedData.toByteArray())
            verifier.verify(signatureBytes)
        } catch (e: Exception) {
            Log.w(TAG, "Signature verification failed: $e")
            false
        }
    }
}
