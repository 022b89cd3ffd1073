/*
 * Unchecked exception, a kind of IllegalArgumentException, whose four constructors mirror the
 * standard message and cause forms.
 */
package com.galranex.forms.util;

public class IllegalGenerationException extends IllegalArgumentException {

  public IllegalGenerationException() {
  }

  public IllegalGenerationException(String s) {
    super(s);
  }

  public IllegalGenerationException(String message, Throwable cause) {
    super(message, cause);
  }

  public IllegalGenerationException(Throwable cause) {
    super(cause);
  }

}
