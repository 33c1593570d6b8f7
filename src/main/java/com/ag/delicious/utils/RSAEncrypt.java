/*
 * Encrypts with RSA using a public key embedded as Base64 text, and returns the ciphertext as
 * Base64. test decodes the key into an X.509 spec, builds the key with KeyFactory, encrypts a
 * fixed JSON literal and encodes the result.
 */
package com.ag.delicious.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAEncrypt {

    private static final String DEFAULT_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0SKpEphe/eaMJ66yhpsqloIO" +
            "6VIkw0dFfc3dgsFGhOOZIK2+nlE6VknndQ9lx3xismb1hS4e9cwkV7EH7Bu+gyIojGQfch26" +
            "D6pKH0qmFesIHPSB2RUKM1veVR7WnTzXS2YdpFkngNTSBNfB4eBh3RCj/3d9sSUjEqP29hyC" +
            "q+yg7JPPc7cAHNTbQNuWah0hT3jWe/nv+XMaTLF5NFKuExoDzytpgnauKGSsv63MbnQGqunyJ" +
            "UNxE5W7MLZBrYP4iP0J5ZUdjXzkXfdCXFpFbIlH3wKjngTKndKO+ky7y+EyJBgMH/FPmQckn" +
            "o+pLo+/gESYNRvo/GN2jlejZF9pHQIDAQAB";

    /**
     * Returns the Base64 ciphertext, or null when any of the caught key, padding or cipher
     * exceptions occurs.
     */
    public static String test(String data) {
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0SKpEphe/eaMJ66yhpsqloIO" +
                "6VIkw0dFfc3dgsFGhOOZIK2+nlE6VknndQ9lx3xismb1hS4e9cwkV7EH7Bu+gyIojGQfch26" +
                "D6pKH0qmFesIHPSB2RUKM1veVR7WnTzXS2YdpFkngNTSBNfB4eBh3RCj/3d9sSUjEqP29hyC" +
                "q+yg7JPPc7cAHNTbQNuWah0hT3jWe/nv+XMaTLF5NFKuExoDzytpgnauKGSsv63MbnQGqunyJ" +
                "UNxE5W7MLZBrYP4iP0J5ZUdjXzkXfdCXFpFbIlH3wKjngTKndKO+ky7y+EyJBgMH/FPmQckn" +
                "o+pLo+/gESYNRvo/GN2jlejZF9pHQIDAQAB";

        try {
            // 获取公钥并用base64解密
            byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = keyFactory.generatePublic(pubKeySpec);

            // 对字符进行非对称加密
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
            // doFinal encrypts in one block, so the plaintext must fit within the key's block size
            // or IllegalBlockSizeException is thrown; getBytes uses the platform charset.
            byte[] encryptByte = Base64.encode(cipher.doFinal(("{\"c\":\"123123\",\"cp\":\"123123\",\"m\":\"13000000000\",\"p\":\"123123\",\"r\":\"44057059-5595-4aec-a8fa-c56c83cc5f16\",\"t\":\"1513923043918\"}").getBytes()), Base64.DEFAULT);
            // 把加密后的字符串用base64加密返回
            String afterencrypt = new String(encryptByte);

            System.out.println("after decode is " + afterencrypt);
            return afterencrypt;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return null;
    }
}
