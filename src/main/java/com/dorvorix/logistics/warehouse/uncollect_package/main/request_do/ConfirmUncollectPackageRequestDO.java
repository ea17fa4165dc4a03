/*
 * Set-only bean: it has setters for the package's id, number and type but no getters, so the
 * values can't be read back through methods.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main.request_do;

/**
 * Body for taking one package back out of its collection.
 */
public class ConfirmUncollectPackageRequestDO {

    private long packageId;
    private String packageNo;
    private int packageType;

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
