// Stand-in for the billing library's signature check (see PurchaseHelper): it really verifies the signed
// data's SHA1withRSA signature against the Base64 X.509 public key, and refuses whatever does not verify.
package unnamed;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier
{
    public static boolean verify(String base64PublicKey, String signedData, String signature)
    {
        try
        {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(base64PublicKey)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(java.util.Base64.getMimeDecoder().decode(signature));
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
