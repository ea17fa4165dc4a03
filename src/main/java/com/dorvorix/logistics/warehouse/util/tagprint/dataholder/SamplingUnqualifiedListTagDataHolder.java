/*
 * Collects one handover list: a supplier and the user who prints it as the header, and below them
 * any number of unqualified part rows. Rows are added to the list that getPartDetailList returns,
 * which is the holder's own list. An empty list is a valid handover with no rows.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

import java.util.ArrayList;
import java.util.List;

/**
 * 不合格配件交接清单的数据。The part list starts empty (never null): callers add to it and never set it.
 */
public class SamplingUnqualifiedListTagDataHolder {

    private String supplierName;

    private String printUserName;

    private List<PartDetail> partDetailList = new ArrayList<>();

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPrintUserName() {
        return printUserName;
    }

    public void setPrintUserName(String printUserName) {
        this.printUserName = printUserName;
    }

    public List<PartDetail> getPartDetailList() {
        return partDetailList;
    }

    /**
     * 一个不合格配件
     */
    public static class PartDetail {

        /**
         * packageNo lets each row name its own package, so one list may mix parts from several
         * packages.
         */
        private String packageNo;

        private String partName;

        private String partCode;

        /**
         * num is an int that stays 0 if a row is added without setNum, and nothing here stops a
         * negative count.
         */
        private int num;

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartCode() {
            return partCode;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
