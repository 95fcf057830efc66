/*
 * Marker interface with no methods; DLInfo and ULInfo implement it.
 */
package model.transfer;

public interface TransferInfo
{
}
