/*
 * Memberless checked exception; throwers signal by type, without messages.
 */
package com.calravo.www.calravo.exception;

public class NoReadSmsPermissionException extends Exception {

}
