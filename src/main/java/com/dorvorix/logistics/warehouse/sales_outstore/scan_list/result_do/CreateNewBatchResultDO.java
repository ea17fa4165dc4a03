/*
 * Response type for creating a new sales out-store batch: the CommonResultDO wrapper carries one
 * Model describing the batch. Presenter.createNewBatch passes that model to
 * onCreateNewBatchSuccess and treats a missing model as a failure.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class CreateNewBatchResultDO extends CommonResultDO<CreateNewBatchResultDO.Model> {

    /**
     * A plain holder with a getter and setter for each field and no checks. A field that is never
     * set keeps its Java default: 0 for the longs and null for the strings.
     */
    public static class Model {
        private long id;
        private long targetCompanyId;
        private String targetCompanyName;
        private long targetCompanyRegion;
        private String sellOutBatchNo;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getTargetCompanyId() {
            return targetCompanyId;
        }

        public void setTargetCompanyId(long targetCompanyId) {
            this.targetCompanyId = targetCompanyId;
        }

        public String getTargetCompanyName() {
            return targetCompanyName;
        }

        public void setTargetCompanyName(String targetCompanyName) {
            this.targetCompanyName = targetCompanyName;
        }

        public long getTargetCompanyRegion() {
            return targetCompanyRegion;
        }

        public void setTargetCompanyRegion(long targetCompanyRegion) {
            this.targetCompanyRegion = targetCompanyRegion;
        }

        public String getSellOutBatchNo() {
            return sellOutBatchNo;
        }

        public void setSellOutBatchNo(String sellOutBatchNo) {
            this.sellOutBatchNo = sellOutBatchNo;
        }
    }
}
