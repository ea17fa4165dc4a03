/*
 * Holds the result of checking a scanned part against the current batch as a CommonResultDO whose
 * type parameter is bound to the nested Model. Model carries an owner company name, a sell-out
 * status and an outbound batch number through getters and setters.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class UnbelongThisBatchResultDO extends CommonResultDO<UnbelongThisBatchResultDO.Model> {


    public static class Model {
        private String outCompanyName;
        /**
         * A primitive int, so it reads 0 when the response never set it. No meaning is attached to
         * its values in this class.
         */
        private int sellOutStatus;
        private String outBatchNo;
        public String getOutCompanyName() {
            return outCompanyName;
        }

        public void setOutCompanyName(String outCompanyName) {
            this.outCompanyName = outCompanyName;
        }

        public int getSellOutStatus() {
            return sellOutStatus;
        }

        public void setSellOutStatus(int sellOutStatus) {
            this.sellOutStatus = sellOutStatus;
        }

        public String getOutBatchNo() {
            return outBatchNo;
        }

        public void setOutBatchNo(String outBatchNo) {
            this.outBatchNo = outBatchNo;
        }
    }

}
