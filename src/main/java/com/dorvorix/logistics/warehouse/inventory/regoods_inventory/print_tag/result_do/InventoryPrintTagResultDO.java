/*
 * Describes the list of surplus parts found during inventory. The payload is a List of Model, each
 * with the order and return numbers, part name and code, when and by whom it was handled, and a
 * return-inbound id.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 盘盈配件列表
 */
public class InventoryPrintTagResultDO extends CommonResultDO<List<InventoryPrintTagResultDO.Model>> {

    public static class Model {

        /**
         * Only the prefix tells a surplus number from an ordinary order number, so
         * orderNo.startsWith("TZ") is the test, and any other prefix means an ordinary order.
         */
        private String orderNo; //订单号, TZ开头为盘盈单号
        private String returnCode; //退换货单号
        private String partsName; //配件名称
        private String partsCode; //配件编码
        /**
         * A long time value whose unit is not fixed here; it reads 0 when not set.
         */
        private long operationTime; //操作时间
        private String operator; //操作人
        /**
         * A long id, unlike the string numbers above, and it reads 0 when not set.
         */
        private long returnSupplierInbId; //退货入库id

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public long getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(long operationTime) {
            this.operationTime = operationTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public long getReturnSupplierInbId() {
            return returnSupplierInbId;
        }

        public void setReturnSupplierInbId(long returnSupplierInbId) {
            this.returnSupplierInbId = returnSupplierInbId;
        }
    }
}
