package com.dorvorix.logistics.warehouse.sampling.detail.request_do;

/**
 * Body for looking up a scanned package to sample.
 */
public class SamplingScanRequestDO {

    private long packageId;
    private int packageType;

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
