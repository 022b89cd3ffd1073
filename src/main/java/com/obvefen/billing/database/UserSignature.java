/*
 * Plain holder, and nothing here reads or closes the stream.
 */
package com.obvefen.billing.database;

import java.io.InputStream;

/**
 * Signature image of a user: its content type and content.
 */
public class UserSignature {
    public String contentType;
    public InputStream signature;
}
