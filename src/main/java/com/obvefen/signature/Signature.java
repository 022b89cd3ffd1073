package com.obvefen.signature;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Signature brokers generation and retrieval of the public and private keys.
 */
public interface Signature {

    /**
     * Initialize the signature, should be called upon application initialization.
     */
    public void initialize();

    /**
     * Generate the public and private keys.
     */
    public void generateKeys();

    /**
     * Retrieve the private key.
     * @return the private key.
     */
    public PrivateKey getPrivateKey();

    /**
     * Retrieve the public key.
     * @return the public key.
     */
    public PublicKey getPublicKey();

    /**
     * Retrieve the public key as a string (base64 encoding).
     * @return the public key.
     */
    public String getPublicKeyString();
    
    /**
     * Sign the (hashed) data with the given private key.
     * @param key - private key.
     * @param bytes - hashed data.
     * @return the signed data.
     */
    public byte[] sign(PrivateKey key, byte[] bytes);
    
    /**
     * Verify the signature with the given data and public key.
     * @param key - public key.
     * @param signature - signature.
     * @param data - (hashed) data.
     * @return true if signature is verified, false if not.
     */
    public boolean verifySignature(PublicKey key, byte[] signature, byte[] data);

    /**
     * Retrieve the key location.
     * @return the key location.
     */
    public String getKeyLocation();
    
    /**
     * Set the key location.
     * @param keyLocation - key location.
     */
    public void setKeyLocation(String keyLocation);

    /**
     * Retrieve the data source name.
     * @return the data source name.
     */
    public String getDataSourceName();
    
    /**
     * Set the data source name.
     * @param dataSourceName - data source name.
     */
    public void setDataSourceName(String dataSourceName);
    
    /**
     * Retrieve the signature store.
     * @return the signature store.
     */
    public SignatureStore getDefaultStore();

    /**
     * Set the signature store.
     * @param store - the signature store.
     */
    public void setDefaultStore(SignatureStore store);
    
}
