package com.google.checks;

import javax.annotation.Nullable;

/**
 * Static checks that throw the matching unchecked exception when a null reference or false
 * condition is passed.
 */
public final class Preconditions {

    /**
     * Checks if the object is valid (not null)
     * 
     * @param reference the object to check if it is not null
     * @return T the object that was not null
     * @throws NullPointerException if the object supplied is null
     */
    public static <T> T checkNotNull(T reference) {
        // Returning the reference lets a caller check and assign in one expression.
        if (reference == null) {
            throw new NullPointerException(); 
        }
        return reference;
    }

    /**
     * Checks if the object is valid (not null)
     * 
     * @param reference the object to check if it is not null
     * @param errorMessage the error message to supply if the object is null
     * @return T the object that was not null
     * @throws NullPointerException if the object supplied is null
     */
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into "null" rather than failing a second time.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Checks if the object is valid (not null)
     * 
     * The error message is built from the template by replacing each %s with
     * the next argument; arguments left over are appended in square brackets.
     * The template may be null.
     * 
     * @param reference the object to check if it is not null
     * @param errorMessageTemplate template for the error message supplied if
     * the object is null
     * @param errorMessageArgs arguments used for the error message
     * @return T the object that was not null
     * @throws NullPointerException if the object supplied is null
     */
    public static <T> T checkNotNull(T reference, @Nullable String errorMessageTemplate,  
                                    @Nullable Object... errorMessageArgs) {
        if (reference == null) {
            // The message is formatted only when the check fails, so a passing check builds no
            // string.
            throw new NullPointerException(format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /** Helper method to create a formatted error message. */
   static String format(String template, @Nullable Object... args) {
      template = String.valueOf(template);  // null -> "null"

      // start substituting the arguments into the '%s' placeholders
      StringBuilder builder = new StringBuilder(
          template.length() + 16 * args.length);
      int templateStart = 0;
      int i = 0;
      // Each pass uses one argument and one %s and stops when either runs out; unmatched
      // placeholders stay literal, e.g. "a %s b %s" with (1) gives "a 1 b %s".
      while (i < args.length) {
        int placeholderStart = template.indexOf("%s", templateStart);
        if (placeholderStart == -1) {
          break;
        }
        builder.append(template.substring(templateStart, placeholderStart));
        builder.append(args[i++]);
        // Skip the two characters of %s so the next search starts after it.
        templateStart = placeholderStart + 2;
      }
      builder.append(template.substring(templateStart));

      // if we run out of placeholders, append the extra args in square braces
      if (i < args.length) {
        builder.append(" [");
        builder.append(args[i++]);
        while (i < args.length) {
          builder.append(", ");
          builder.append(args[i++]);
        }
        builder.append(']');
      }

      return builder.toString();
   }

    /**
     * Ensure a condition is true.
     * 
     * @param expression - condition to check
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensure a condition is true.
     * 
     * @param expression - condition to check
     * @param errorMessage - the error message to supply if expression is false;
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(boolean expression,
                                     @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensure a condition is true.
     * The error message is built from the template and any additional
     * arguments. The template may be null.
     * 
     * @param expression - condition to check
     * @param errorMessageTemplate - template for the error message supplied if
     * expression is false. This template string uses placeholders (%s)
     * to insert the arg parameters. Null is handled and substituted with "null".
     * @param errorMessageArgs - arguments used for the error message
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(boolean expression, 
                                     @Nullable String errorMessageTemplate,  
                                     @Nullable Object... errorMessageArgs) {
        // As with checkNotNull, formatting happens only on failure.
        if (!expression) {
            throw new IllegalArgumentException(
                    format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensure a state of an instance is true.
     * 
     * To check input failing a pre-condition, use checkArgument(boolean).
     * 
     * @param expression - condition to check
     * @throws IllegalStateException if expression is false
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
