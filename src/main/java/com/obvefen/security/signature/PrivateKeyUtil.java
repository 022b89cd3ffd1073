/*
 * Creates 2048-bit RSA key pairs and signs bytes with SHA256withRSA. generateKeys writes each
 * key's standard encoding as Base64 text, and makePrivateKeyFromFile reverses this for the private
 * key by decoding the file's Base64 and parsing it as PKCS#8. PublicKeyUtil reads the algorithm
 * constants from here, so both sides use the same algorithms.
 */
package com.obvefen.security.signature;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Generates the server's signing key pair and signs data with its private key. Keys are stored as
 * Base64 text: PKCS#8 for the private key, X.509 for the public key.
 */
public class PrivateKeyUtil {

	/**
	 * Package-visible so PublicKeyUtil builds keys and verifiers with the same algorithms.
	 */
	static final String KEY_ALGORITHM = "RSA";
	static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
	private static final int KEY_SIZE = 2048;

	/**
	 * Generates a new key pair and writes both keys, Base64 encoded, to the streams.
	 */
	public static void generateKeys(OutputStream privStream, OutputStream pubStream) throws GeneralSecurityException, IOException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
		generator.initialize(KEY_SIZE, new SecureRandom());
		KeyPair pair = generator.generateKeyPair();
		// The private key is written as PKCS#8 bytes and the public key as X.509
		// SubjectPublicKeyInfo. The streams are flushed but not closed, so the caller keeps
		// ownership of them.
		privStream.write(Base64.encodeBase64(pair.getPrivate().getEncoded()));
		privStream.flush();
		pubStream.write(Base64.encodeBase64(pair.getPublic().getEncoded()));
		pubStream.flush();
	}

	/**
	 * @param encoded the PKCS#8 encoded key (already Base64 decoded).
	 */
	public static PrivateKey makePrivateKey(byte[] encoded) throws GeneralSecurityException {
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(encoded));
	}

	/**
	 * Reads a private key file written by generateKeys.
	 */
	public static PrivateKey makePrivateKeyFromFile(String fileName) throws GeneralSecurityException, IOException {
		// The whole file is Base64 decoded. commons-codec skips characters outside the alphabet,
		// so a trailing newline does no harm.
		return makePrivateKey(Base64.decodeBase64(Files.readAllBytes(Paths.get(fileName))));
	}

	public static byte[] sign(PrivateKey key, byte[] data) throws GeneralSecurityException {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		// A 2048-bit key gives a 256-byte signature, checked by PublicKeyUtil.verifySignature over
		// the same data.
		return signature.sign();
	}
}
