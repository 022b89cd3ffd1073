package com.obvefen.signature;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Stores and provides the public and private keys.
 */
public interface SignatureStore {

    /**
     * Generate the public and private keys.
     *
     * @throws IOException the exception
     */
    void generateKeys() throws IOException;

    /**
     * Retrieve the public key.
     * @return the public key.
     */
    PublicKey getPublicKey();

    /**
     * Retrieve the private key.
     * @return the private key.
     */
    PrivateKey getPrivateKey();
}
