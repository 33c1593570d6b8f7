/*
 * Loads an RSA public key from PEM text and encrypts bytes with it.
 */
package com.ag.common.encode;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 工具
 */
public class RSAUtils {

    /**
     * 从 PEM（X.509）流读取公钥
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Header and footer lines that start with dashes are skipped, and the remaining
                // Base64 lines are joined without line breaks.
                if (line.startsWith("-----"))
                    continue;
                sb.append(line.trim());
            }
        }
        byte[] keyBytes = Base64.decode(sb.toString(), Base64.DEFAULT);
        // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, or key generation
        // throws.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 公钥加密
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        // Plain "RSA" leaves the mode and padding to the provider default, and the input must fit
        // in a single RSA block for the key size.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
