/*
 * Checked exception with no extra state, declared by startTransfer and by the JBIU constructor.
 */
package util.exception;

public class CancelException extends Exception
{
}
