package com.iflytek.oauth.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * RSA public-key helpers that use the Bouncy Castle provider for key building and encryption.
 */
public class RSAUtils {
	private static final Provider DEFAULT_PROVIDER = new BouncyCastleProvider();
    private final static String ALGORITHOM = "RSA";

    /**
     * Stays null if the provider lacks RSA; generateRSAPublicKey then catches the resulting
     * NullPointerException and returns null.
     */
    private static KeyFactory keyFactory = null;
    static {
        try {
            keyFactory = KeyFactory.getInstance(ALGORITHOM, RSAUtils.DEFAULT_PROVIDER);
        } catch (final NoSuchAlgorithmException e) {
        }
    }
    
    private RSAUtils() {
    }

    /**
     * Generate rsa public key {@link RSAPublicKey} with modulus and exponent.
     * 
     * @param modulus
     *            modulus bytes array
     * @param exponent
     *            exponent bytes array
     * @return {@link RSAPublicKey}
     */
    public static RSAPublicKey generateRSAPublicKey(final byte[] modulus, final byte[] exponent) {
        // BigInteger reads the bytes as an unsigned magnitude, so a modulus whose first byte is
        // 0x80 or above stays positive with or without a leading zero byte.
        final RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(1, modulus),
                new BigInteger(1, exponent));

        try {
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (final InvalidKeySpecException | NullPointerException e) {
        }
        return null;
    }
    

    public static RSAPublicKey getRSAPublidKey(String n, String e){
    	// An empty modulus or exponent returns null before any decoding is attempted.
    	if(TextUtils.isEmpty(n) || TextUtils.isEmpty(e)){
    		return null;
    	}
    	byte[] modulus = null;
    	byte[] exponent = null;
    	try {
			// Hex strings must have an even length and contain only hex digits; otherwise decoding
			// fails and the method returns null.
			modulus = Hex.decodeHex(n.toCharArray());
			exponent = Hex.decodeHex(e.toCharArray());
		} catch (DecoderException e1) {
			e1.printStackTrace();
		}
    	if(modulus == null || exponent == null){
    		return null;
    	}
    	return generateRSAPublicKey(modulus, exponent);
    }

    /**
     * Encrypt data with rsa public key.
     * 
     * @param publicKey
     *            rsa publick {@link PublicKey}
     * @param data
     *            data to be encrypted
     * @return encrypted bytes array
     * @throws Exception
     */
    public static byte[] encrypt(final PublicKey publicKey, final byte[] data) throws Exception {
        final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", RSAUtils.DEFAULT_PROVIDER);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        final int blockSize = cipher.getBlockSize();
        final int outputSize = cipher.getOutputSize(data.length);
        // Splits the input into chunks of the cipher's block size; for example 250 bytes with a
        // block size of 117 gives 3 chunks.
        final int leavedSize = data.length % blockSize;
        final int blocksSize = leavedSize != 0 ? data.length / blockSize + 1 : data.length
                / blockSize;
        // Each chunk writes outputSize bytes at offset i*outputSize, so the result is the chunk
        // count times the output size.
        final byte[] raw = new byte[outputSize * blocksSize];
        int i = 0;
        // Empty data runs no loop and returns an empty array.
        while (data.length - i * blockSize > 0) {
            if (data.length - i * blockSize > blockSize) {
                // doFinal is called once per chunk, so each chunk is padded and encrypted on its
                // own with PKCS#1.
                cipher.doFinal(data, i * blockSize, blockSize, raw, i * outputSize);
            } else {
                cipher.doFinal(data, i * blockSize, data.length - i * blockSize, raw, i
                        * outputSize);
            }
            i++;
        }
        return raw;
    }

    /**
     * Encrypt string with rsa public key.
     * 
     * @param publicKey
     *            rsa publick {@link PublicKey}
     * @param data
     *            string to be encrypted
     * @return encrypted string
     */
    public static String encryptString(final PublicKey publicKey, final String data) {
        if (publicKey == null) {
            return null;
        }

        if (data == null) {
            return null;
        }

        // Uses the platform default charset, so the encrypted bytes depend on it for non-ASCII
        // text.
        final byte[] dataByte = data.getBytes();

        try {
        final byte[] cipher = encrypt(publicKey, dataByte);

        // Hex.encodeHex produces lowercase hex, two characters per ciphertext byte.
        return new String(Hex.encodeHex(cipher));
        } catch (final Exception e) {
            return null;
        }
    }
    
    /**
     * Reverse string
     * 
     * @param string
     *            string to be reversed
     * @return reversed string
     */
    public static String reverse(final String string) {
        if (string == null) {
            return null;
        }

        return new StringBuilder(string).reverse().toString();
    }

}
