/*
 * Turns a session key and a resource id into an opaque Base64 token and back, using AES-GCM under
 * one process-wide secret. getKey encrypts "sessionKey\nresourceId" with a fresh 12-byte IV and
 * puts the IV in front. parseKey splits the IV off, decrypts the rest, and splits the text at the
 * first newline. A token parses only under the secret it was made with, so replacing the secret
 * through setSecretKey, or restarting with the random default, makes earlier tokens fail.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.web.SessionListener;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpSession;

/**
 * An API key: lends the subject of the session it was issued in for one resource. The key text is
 * the encrypted session key and resource id.
 */
public class ResourceKey implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Session attribute holding the keys a session was given, by resource id.
	 */
	public static final String ATTRIBUTE_NAME = "obvefen.resource.keys";

	private static final String AUTO_LOGIN_RESOURCE_ID = "auto-login-resource-id";

	private static final String CIPHER = "AES/GCM/NoPadding";

	private static final int IV_LENGTH = 12;

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * A random key per server start unless obvefen.apikey.secretkey sets a shared one.
	 */
	private static SecretKey secretKey = newSecretKey();

	private final String sessionKey;

	private final String resourceId;

	/**
	 * Both values must be non-null, or equals and hashCode throw NullPointerException; the session
	 * key must not contain a newline, since parseKey splits at the first one.
	 */
	public ResourceKey(String sessionKey, String resourceId) {
		this.sessionKey = sessionKey;
		this.resourceId = resourceId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public String getResourceId() {
		return resourceId;
	}

	public static void setSecretKey(String secretKeyBase64) {
		// The decoded key must be 16, 24 or 32 bytes long for AES; otherwise cipher init fails
		// later with InvalidKeyException, which getKey and parseKey wrap.
		secretKey = new SecretKeySpec(Base64.getDecoder().decode(secretKeyBase64.trim()), "AES");
	}

	/**
	 * A key that lends the session's subject for every resource.
	 */
	public static String generateAutoLoginKey(HttpSession session) {
		// The session is handed to SessionListener before its key is read.
		SessionListener.putSession(session);
		return new ResourceKey(SessionListener.getSessionKey(session), AUTO_LOGIN_RESOURCE_ID).getKey();
	}

	/**
	 * @throws IllegalArgumentException when the text is no key issued with the current secret
	 */
	public static ResourceKey parseKey(String key) {
		try {
			// Malformed Base64 already throws IllegalArgumentException from the decoder.
			byte[] data = Base64.getDecoder().decode(key);
			Cipher cipher = Cipher.getInstance(CIPHER);
			// The tag is 128 bits; GCM rejects a token whose bytes were changed or that was made
			// under another key, and that GeneralSecurityException becomes
			// IllegalArgumentException.
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, data, 0, IV_LENGTH));
			String plain = new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
			int pos = plain.indexOf('\n');
			if (pos < 0) {
				throw new IllegalArgumentException("Invalid resource key");
			}
			return new ResourceKey(plain.substring(0, pos), plain.substring(pos + 1));
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("Invalid resource key", e);
		}
	}

	public String getKey() {
		try {
			byte[] iv = new byte[IV_LENGTH];
			// A new IV on every call means the same key encodes to a different text each time, so
			// compare ResourceKey objects with equals, not their texts.
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
			byte[] encrypted = cipher.doFinal((sessionKey + '\n' + resourceId).getBytes(StandardCharsets.UTF_8));
			// Layout: 12 IV bytes, then the ciphertext with the 16-byte tag that GCM appends.
			byte[] data = new byte[IV_LENGTH + encrypted.length];
			System.arraycopy(iv, 0, data, 0, IV_LENGTH);
			System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
			return Base64.getEncoder().encodeToString(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Could not create resource key", e);
		}
	}

	private static SecretKey newSecretKey() {
		try {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			return generator.generateKey();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ResourceKey)) {
			return false;
		}
		ResourceKey other = (ResourceKey) o;
		return sessionKey.equals(other.sessionKey) && resourceId.equals(other.resourceId);
	}

	@Override
	public int hashCode() {
		return sessionKey.hashCode() * 31 + resourceId.hashCode();
	}

	@Override
	public String toString() {
		return "ResourceKey[" + resourceId + "]";
	}
}
