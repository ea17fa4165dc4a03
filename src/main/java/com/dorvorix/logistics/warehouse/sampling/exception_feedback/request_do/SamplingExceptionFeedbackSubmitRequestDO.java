/*
 * Builds the body that reports an exception on a sampled package. The caller sets the order,
 * organisation, package and supplier values through setters. The caller then adds the scanned
 * parts, as SamplingScanResultDO part entries, to the list that
 * getRandomInspectionExceptionPartsDTOList returns. That list is created with the object and has
 * no setter.
 */
package com.dorvorix.logistics.warehouse.sampling.exception_feedback.request_do;

import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Body for reporting an exception on a sampled package, with its parts as they were scanned.
 */
public class SamplingExceptionFeedbackSubmitRequestDO {

    /**
     * orderId, orgId and supplierId are ints while packageId is a long. Each setter only takes the
     * matching type.
     */
    private int orderId;
    private String orderNo;
    private int orgId;
    private String orgName;
    private long packageId;
    private String packageNo;
    private int supplierId;
    private String supplierName;
    /**
     * Starts empty, so callers can add the parts straight away.
     */
    private List<SamplingScanResultDO.Model.RandomInspectionPartsDTOList> randomInspectionExceptionPartsDTOList = new ArrayList<>();

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns the field itself, so parts added to the result go straight into the body. If no
     * parts are added, the body holds an empty list.
     */
    public List<SamplingScanResultDO.Model.RandomInspectionPartsDTOList> getRandomInspectionExceptionPartsDTOList() {
        return randomInspectionExceptionPartsDTOList;
    }
}
