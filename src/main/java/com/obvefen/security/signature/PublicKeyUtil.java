/*
 * Verifying counterpart of PrivateKeyUtil. It turns Base64 X.509 key files into RSA public keys
 * and checks SHA256withRSA signatures, taking both algorithm names from PrivateKeyUtil.
 */
package com.obvefen.security.signature;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Reads the server's public key and verifies signatures made with {@link PrivateKeyUtil}.
 */
public class PublicKeyUtil {

	/**
	 * @param encoded the X.509 encoded key (already Base64 decoded).
	 */
	public static PublicKey makePublicKey(byte[] encoded) throws GeneralSecurityException {
		return KeyFactory.getInstance(PrivateKeyUtil.KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
	}

	/**
	 * Reads a public key file written by PrivateKeyUtil.generateKeys.
	 */
	public static PublicKey makePublicKeyFromFile(String fileName) throws GeneralSecurityException, IOException {
		return makePublicKey(Base64.decodeBase64(Files.readAllBytes(Paths.get(fileName))));
	}

	public static boolean verifySignature(PublicKey key, byte[] signature, byte[] data) throws GeneralSecurityException {
		Signature verifier = Signature.getInstance(PrivateKeyUtil.SIGNATURE_ALGORITHM);
		verifier.initVerify(key);
		verifier.update(data);
		// Returns false when the data or the signature differs from what was signed. A malformed
		// signature may throw SignatureException instead.
		return verifier.verify(signature);
	}
}
