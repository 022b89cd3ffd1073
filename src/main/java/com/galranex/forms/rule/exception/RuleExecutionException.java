/*
 * Unchecked exception that carries only a message text.
 */
package com.galranex.forms.rule.exception;

public class RuleExecutionException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public RuleExecutionException (String message)
  {
    super(message);
  }
}
