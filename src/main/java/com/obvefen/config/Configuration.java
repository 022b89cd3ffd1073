package com.obvefen.config;

/**
 * Read access to the application's configuration parameters; published in the servlet context
 * under this interface's name.
 */
public interface Configuration {
    /**
     * @return the value of the parameter, or defValue when it is unset or empty.
     */
    public String getProperty(String name, String defValue);
}
