/*
 * Creates and checks salted SHA-256 password hashes. generateSalt returns 16 random bytes as 24
 * Base64 characters, and saltAndHash puts that salt and a $ in front of the hash. checkPassword
 * splits the stored value at the first $ to recover the salt and recompute the hash.
 */
package com.obvefen.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Salted password hashes, stored as salt$hash (both Base64).
 */
public class AuthenticationUtil {

	private static final String SEPARATOR = "$";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String generateSalt() {
		byte[] salt = new byte[16];
		RANDOM.nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt);
	}

	public static String saltAndHash(String password, String salt) {
		return salt + SEPARATOR + Base64.getEncoder().encodeToString(hash(password, salt));
	}

	/**
	 * @return true if the plain password hashes, with the stored salt, to the stored hash.
	 */
	public static boolean checkPassword(String password, String stored) {
		if (password == null || stored == null) {
			return false;
		}
		// Base64 never contains $, so the first $ separates salt from hash, and a value with no $
		// is rejected.
		int i = stored.indexOf(SEPARATOR);
		if (i < 0) {
			return false;
		}
		byte[] expected;
		try {
			expected = Base64.getDecoder().decode(stored.substring(i + 1));
		} catch (IllegalArgumentException e) {
			return false;
		}
		// MessageDigest.isEqual takes the same time wherever the digests first differ.
		return MessageDigest.isEqual(expected, hash(password, stored.substring(0, i)));
	}

	private static byte[] hash(String password, String salt) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			// The UTF-8 bytes of the salt text are hashed ahead of the password, not the decoded
			// salt bytes.
			md.update(salt.getBytes(StandardCharsets.UTF_8));
			return md.digest(password.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
