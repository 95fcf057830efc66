/*
 * Interface that declares no methods.
 */
package model.transfer;

public interface TransferObserver
{
}
