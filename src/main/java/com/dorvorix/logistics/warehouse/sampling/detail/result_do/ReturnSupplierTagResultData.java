/*
 * Declares the response that carries the label data for packages that failed sampling, used for
 * return to supplier. CommonResultDO is typed with a list of Model, one per package. Each Model
 * holds the package number, the fail code, the part name, the package state and the supplier's
 * name and phone. The getters and setters are plain, with no checks.
 */
package com.dorvorix.logistics.warehouse.sampling.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 抽检不通过的退供货商标签数据
 */
public class ReturnSupplierTagResultData extends CommonResultDO<List<ReturnSupplierTagResultData.Model>> {

    public static class Model {

        private String packageNo; //包裹号
        /**
         * A text code passed through as received. It is null when absent.
         */
        private String randomInspectionNoPassCode; //抽检不通过码
        private String partsName; //配件名称
        /**
         * Only the value 2 has a stated meaning. Any other value, and 0 when the field is absent,
         * is left to the caller to handle.
         */
        private int packageState; //包裹状态, 2为已入库
        private String supplierContact; //供应商电话
        private String supplierName; //供应商名称

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getRandomInspectionNoPassCode() {
            return randomInspectionNoPassCode;
        }

        public void setRandomInspectionNoPassCode(String randomInspectionNoPassCode) {
            this.randomInspectionNoPassCode = randomInspectionNoPassCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public int getPackageState() {
            return packageState;
        }

        public void setPackageState(int packageState) {
            this.packageState = packageState;
        }

        public String getSupplierContact() {
            return supplierContact;
        }

        public void setSupplierContact(String supplierContact) {
            this.supplierContact = supplierContact;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
