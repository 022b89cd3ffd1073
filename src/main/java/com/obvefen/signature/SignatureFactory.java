package com.obvefen.signature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Create a Signature. Will create the class registered via the setSignatureClassName() call.
 * If this call is not made or the Signature cannot be created via the registered name, a default
 * implementation will be instantiated.
 */
public class SignatureFactory {
    /**
     * Created on the first getSignature call; later changes to the class name do not replace it.
     */
    private static Signature INSTANCE;

    private static String signatureClassName;

    public final static Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.signature");

    public static Signature getSignature() {
        if (INSTANCE == null) {
            try {
                // create via class name if available
                if (signatureClassName != null && signatureClassName.length() > 0) {
                    // The class needs an accessible no-arg constructor. A class that is not a
                    // Signature throws ClassCastException, which none of the catches below
                    // handles.
                    INSTANCE = (Signature) (Class.forName(signatureClassName).newInstance());
                }
            } catch (ClassNotFoundException e) {
                LOGGER.warn("Could not create Signature of class: " + signatureClassName + ". Got exception: " + e);
            } catch (InstantiationException e) {
                LOGGER.warn("Could not create Signature of class: " + signatureClassName + ". Got exception: " + e);
            } catch (IllegalAccessException e) {
                LOGGER.warn("Could not create Signature of class: " + signatureClassName + ". Got exception: " + e);
            }
        }

        // or else create default instance
        if (INSTANCE == null) {
            // Reached when no class name is set or reflective creation failed.
            INSTANCE = new DefaultSignature();
        }

        // Logged on every call, not only when the instance is created.
        LOGGER.info("Using signature: " + INSTANCE.getClass().getName());

        return INSTANCE;
    }

    /**
     * Retrieve the signature class name.
     * @return the classname.
     */
    public static String getSignatureClassName() {
        return signatureClassName;
    }

    /**
     * Set the signature class name to create when getSignature() is called.
     * @param signatureClassName - the fully qualified classname.
     */
    public static void setSignatureClassName(String signatureClassName) {
        SignatureFactory.signatureClassName = signatureClassName;
    }

}
