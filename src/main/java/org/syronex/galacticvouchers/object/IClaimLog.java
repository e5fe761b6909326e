/*
 * A claim record giving the claimed voucher's id and its time in milliseconds.
 */
package org.syronex.galacticvouchers.object;

public interface IClaimLog
{
    long getTimeMs();
    String getVoucherId();
}
