package com.dorvorix.logistics.warehouse.nailbox.detail.request_do;

/**
 * Body for looking up a scanned package on the nail-box screen.
 */
public class NailBoxScanRequestDO {

    private int packageId;
    private int packageType;

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
