/*
 * Plain holder, and nothing here reads or closes the stream.
 */
package com.obvefen.billing.database;

import java.io.InputStream;

/**
 * Logo of a space: its file name and content.
 */
public class SpaceLogo {
    public String logofilename;
    public InputStream logo;
}
