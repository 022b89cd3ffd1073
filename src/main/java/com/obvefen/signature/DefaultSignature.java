/*
 * Manages the key pair used for signing, choosing where keys come from by configuration. With a
 * data source name set, initialize and generateKeys do nothing here. With a key location, they
 * read and write key.private and key.public in that directory. With neither, they defer to the
 * injected SignatureStore. The setters must therefore run before initialize or generateKeys, and
 * the getters repeat the same choice on every call. Signing and verification delegate to the key
 * utility classes and wrap failures in IllegalStateException.
 */
package com.obvefen.signature;

import com.obvefen.security.signature.PrivateKeyUtil;
import com.obvefen.security.signature.PublicKeyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.apache.commons.codec.binary.Base64;

/**
 * Default Signature implementation
 */
public class DefaultSignature implements Signature {

    /**
     * setKeyLocation normalises this to end with a separator, so the file names can be appended
     * directly.
     */
    private String keyLocation;

    private String dataSourceName;

    /**
     * The key location is prefixed to this name, e.g. /keys/ becomes /keys/key.private.
     */
    private static String DEFAULT_PRIVATE_KEY_FILE_NAME = "key.private";

    private static String DEFAULT_PUBLIC_KEY_FILE_NAME = "key.public";

    private SignatureStore store;
    /**
     * These fields are filled only from the files under the key location; store-backed keys are
     * never cached here.
     */
    private PublicKey publicKey;
    private PrivateKey privateKey;


    @Override
    public void initialize() {
        try {
            // pre-initialized key and data source take precedence
            if (getDataSourceName() == null) {
                // Each file is loaded only if it exists. A missing file leaves that key unchanged
                // instead of failing.
                if (getKeyLocation() != null) {
                    try {
                        File privateFile = new File(getKeyLocation() + DEFAULT_PRIVATE_KEY_FILE_NAME);
                        if (privateFile.exists()) {
                            privateKey = PrivateKeyUtil.makePrivateKeyFromFile(getKeyLocation() + DEFAULT_PRIVATE_KEY_FILE_NAME);
                        }
                        File publicFile = new File(getKeyLocation() + DEFAULT_PUBLIC_KEY_FILE_NAME);
                        if (publicFile.exists()) {
                            publicKey = PublicKeyUtil.makePublicKeyFromFile(getKeyLocation() + DEFAULT_PUBLIC_KEY_FILE_NAME);
                        }
                    } catch (Exception e) {
                        // The outer catch catches this exception and wraps it again, so callers
                        // get an IllegalStateException whose cause is this one.
                        throw new IllegalStateException("Could not initialize public/private keys. Got exception: " + e);
                    }
                } else {
                    // The returned keys are discarded. The calls only make a failing or unset
                    // store raise its error at startup instead of at first use.
                    getDefaultStore().getPublicKey();
                    getDefaultStore().getPrivateKey();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not retrieve public/private keys", e);
        }
    }

    @Override
    public void generateKeys()
    {
        try {
            // pre-initialized key and data source take precedence
            if (getDataSourceName() == null) {
                if (getKeyLocation() != null) {
                    // Opening the streams truncates any existing key files. The new pair is then
                    // read back from disk, so the cached fields match what was written.
                    FileOutputStream privStream = new FileOutputStream(getKeyLocation() + DEFAULT_PRIVATE_KEY_FILE_NAME);
                    FileOutputStream pubStream = new FileOutputStream(getKeyLocation() + DEFAULT_PUBLIC_KEY_FILE_NAME);
                    PrivateKeyUtil.generateKeys(privStream, pubStream);
                    privStream.close();
                    pubStream.close();
                    privateKey = PrivateKeyUtil.makePrivateKeyFromFile(getKeyLocation() + DEFAULT_PRIVATE_KEY_FILE_NAME);
                    publicKey = PublicKeyUtil.makePublicKeyFromFile(getKeyLocation() + DEFAULT_PUBLIC_KEY_FILE_NAME);
                } else {
                    // Here the store generates its own keys and the cached fields stay untouched.
                    getDefaultStore().generateKeys();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not generate public/private keys.", e);
        }
    }

    /**
     * Writes a fresh pair to the given streams without changing the key files or the cached keys.
     */
    public void generateKeys(OutputStream privStream, OutputStream pubStream) throws Exception
    {
        PrivateKeyUtil.generateKeys(privStream, pubStream);
    }

    @Override
    public byte[] sign(PrivateKey key, byte[] bytes)
    {
        try {
            return PrivateKeyUtil.sign(key, bytes);
        } catch (Exception e) {
            throw new IllegalStateException("Could not sign data. Got exception: ", e);
        }
    }

    @Override
    public boolean verifySignature(PublicKey key, byte[] signature, byte[] data)
    {
        try {
            return PublicKeyUtil.verifySignature(key, signature, data);
        } catch (Exception e) {
            throw new IllegalStateException("Could not verify signature. Got exception: ", e);
        }
    }

    @Override
    public PrivateKey getPrivateKey()
    {
        // Only when neither a data source nor a key location is set does the store supply the key.
        // Otherwise the cached field is returned, even if nothing loaded it.
        if (getDataSourceName() == null && getKeyLocation() == null) {
            return getDefaultStore().getPrivateKey();
        } else {
            return privateKey;
        }
    }

    @Override
    public PublicKey getPublicKey()
    {
        if (getDataSourceName() == null && getKeyLocation() == null) {
            return getDefaultStore().getPublicKey();
        } else {
            return publicKey;
        }
    }

    @Override
    public String getPublicKeyString()
    {
        // Uses the same key that getPublicKey returns.
        return Base64.encodeBase64String(getPublicKey().getEncoded());
    }

    @Override
    public SignatureStore getDefaultStore()
    {
        return store;
    }

    @Override
    public void setDefaultStore(SignatureStore store)
    {
        this.store = store;
        // The log line reports the key location, not the store being set.
        SignatureFactory.LOGGER.info("Using key store: " + getKeyLocation());
    }

    @Override
    public void setKeyLocation(String keyLocation)
    {
        this.keyLocation = keyLocation;
        // A missing separator is appended, e.g. /keys becomes /keys/ on Unix. An empty string
        // stays as it is, and getKeyLocation later reads it as null. A null argument throws
        // NullPointerException here.
        if (this.keyLocation.length() > 0 && !this.keyLocation.endsWith(File.separator)) {
            this.keyLocation += File.separatorChar;
        }
        SignatureFactory.LOGGER.info("Using key location: " + getKeyLocation());
    }

    @Override
    public void setDataSourceName(String dataSourceName)
    {
        this.dataSourceName = dataSourceName;
        SignatureFactory.LOGGER.info("Using data source: " + getDataSourceName());
    }

    @Override
    public String getKeyLocation()
    {
        // The field itself is changed from empty to null, so every later check treats an empty
        // location as unset.
        if (keyLocation != null && keyLocation.length() == 0) {
            keyLocation = null;
        }
        return keyLocation;
    }

    @Override
    public String getDataSourceName() {
        // The data source name gets the same empty-to-null normalisation as the key location,
        // which decides whether key handling is skipped.
        if (dataSourceName != null && dataSourceName.length() == 0) {
            dataSourceName = null;
        }
        return dataSourceName;
    }
}
