/*
 * Method-only annotation carrying one int; RUNTIME retention keeps it readable through reflection
 * while the app runs.
 */
package ankit.developer.unknowns.googleassistantcommandslist.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    int value();
}
