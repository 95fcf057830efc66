/*
 * Generic interface that declares no methods.
 */
package model.transfer;

public interface TransferManager<T>
{
}
