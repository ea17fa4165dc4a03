/*
 * Describes the suppliers that still have packages to upload. The payload is a List of Model, each
 * giving the supplier's long id, name and a count.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 有未上传包裹的供应商列表
 */
public class AlreadyExpressedSupplierResultDO extends CommonResultDO<List<AlreadyExpressedSupplierResultDO.Model>> {

    public static class Model {

        private long supplierId; //供应商id
        private String supplierName; //供应商名称
        /**
         * An int count that stays 0 when not set, which looks the same as a supplier with nothing
         * pending.
         */
        private int num; //未上传包裹数

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
