/*
 * Holds the detail record of one return-to-supplier item as the typed payload of a CommonResultDO
 * response. Model carries part, batch, supplier, time and status fields through plain getters and
 * setters. Nested SupplierInfos entries pair a supplier id with a name. Two static members supply
 * the fixed handling-method choices and turn a numeric status into its display text.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Describe：待退供入库详情数据 ResultDO
 * @Project：logistics
 */
public class ReturnSupplierInstoreDetailResultDO extends CommonResultDO<ReturnSupplierInstoreDetailResultDO.Model> {
    public static class Model {
        /**
         * Placeholder prompt at position 0 followed by three choices. As a static mutable
         * ArrayList, any change made through it is seen by every user of the class.
         */
        public static final ArrayList<String> SETTLE_METHOD_LIST = new ArrayList<>(Arrays.asList("请选择","重新退供","报废","自营")); // 处理方式

        private String operator;
        private String partsCode;
        private String partsName;
        private int qualityTag;
        private String returnCode;
        private String returnSupplierBackStatus; // 退供时状态
        private long returnSupplierDetailId;
        /**
         * Intake ids linked to this detail record. No list is created by default, so this stays
         * null until a setter or the response fills it.
         */
        private List<Long> returnSupplierInbIds;
        /**
         * Stored as a long and left at 0 when the response gives no value; the same holds for
         * updateTime.
         */
        private long returnSupplierInbTime;
        private String returnSupplierNo; // 批次号
        private String settleMethodStr;
        /**
         * Raw code that getStatusDesc turns into text; only 10, 45, 50 and 60 have a description
         * there.
         */
        private int status; // 状态
        /**
         * A list of supplier entries that sits beside the single supplierName field below; nothing
         * in this class keeps the two in step.
         */
        private List<SupplierInfos> supplierInfos;
        private String supplierName;
        private long updateTime;


        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getReturnSupplierBackStatus() {
            return returnSupplierBackStatus;
        }

        public void setReturnSupplierBackStatus(String returnSupplierBackStatus) {
            this.returnSupplierBackStatus = returnSupplierBackStatus;
        }

        public long getReturnSupplierDetailId() {
            return returnSupplierDetailId;
        }

        public void setReturnSupplierDetailId(long returnSupplierDetailId) {
            this.returnSupplierDetailId = returnSupplierDetailId;
        }

        public List<Long> getReturnSupplierInbIds() {
            return returnSupplierInbIds;
        }

        public void setReturnSupplierInbIds(List<Long> returnSupplierInbIds) {
            this.returnSupplierInbIds = returnSupplierInbIds;
        }

        public long getReturnSupplierInbTime() {
            return returnSupplierInbTime;
        }

        public void setReturnSupplierInbTime(long returnSupplierInbTime) {
            this.returnSupplierInbTime = returnSupplierInbTime;
        }

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSettleMethodStr() {
            return settleMethodStr;
        }

        public void setSettleMethodStr(String settleMethodStr) {
            this.settleMethodStr = settleMethodStr;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public List<SupplierInfos> getSupplierInfos() {
            return supplierInfos;
        }

        public void setSupplierInfos(List<SupplierInfos> supplierInfos) {
            this.supplierInfos = supplierInfos;
        }

        // 10-已分拣; 45-供应商已确认; 50-待返仓; 60-确认返仓;
        public static String getStatusDesc(int status) {
            // Starts empty, so any code outside the four cases, such as 0 for an unset status,
            // yields an empty string rather than null.
            String statusDesc = "";
            switch (status) {
                case 10 :
                    statusDesc = "已分拣";
                    break;

                case 45 :
                    statusDesc = "供应商已确认";
                    break;

                case 50 :
                    statusDesc = "待返仓";
                    break;

                case 60 :
                    statusDesc = "确认返仓";
                    break;
            }

            return statusDesc;
        }


        /**
         * One supplier entry holding only an id and a name, with plain accessors and no logic.
         */
        public static class SupplierInfos {
            private long supplierId;
            private String supplierName;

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
        }

    }
}
