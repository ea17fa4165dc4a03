/*
 * Declares the response that lists return batches waiting for instore. CommonResultDO is typed
 * with a list of Model, one per batch, each holding a batch number, supplier, count and operator.
 * The getters and setters are plain, with no checks.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.scan.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 退供货商待入库批次列表
 */
public class ReturnSupplierInstoreScanListResultDO extends CommonResultDO<List<ReturnSupplierInstoreScanListResultDO.Model>> {

    public static class Model {

        private String returnSupplierNo; //退货批次号
        private String supplierName; //供应商
        /**
         * An int count for the batch. It reads 0 when absent.
         */
        private int num; //数量
        private String operator; //出库人

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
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

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
