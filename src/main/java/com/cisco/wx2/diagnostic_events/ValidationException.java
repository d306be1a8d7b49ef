/*
 * A checked exception that carries the ValidationError whose findings made a build fail.
 */
package com.cisco.wx2.diagnostic_events;

public class ValidationException extends Exception
{
  private ValidationError ve;

  public ValidationException(String message, ValidationError ve)
  {
    super(message);

    this.ve = ve;
  }

  public ValidationError getValidationError()
  {
    return ve;
  }
}
