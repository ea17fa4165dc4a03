/*
 * Typed form of the reply to a batch-number scan: the scan presenter first receives the reply as a
 * raw CommonResultDO and, when its model is non-null, reparses the reply's JSON with Gson into
 * this class so the View gets a Model. Model holds the record id, out id, out batch number, a
 * discount and two part counts as plain getters and setters, and its primitive fields stay 0 when
 * a key is missing from the JSON.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;

public class ScanBatchNoResultDO extends CommonResultDO<ScanBatchNoResultDO.Model> implements Serializable {

    public static class Model implements Serializable{

        private int discount;
        private int hasInbPartsNum;
        private long id;
        private int notInbPartsNum;
        private String outBatchNo;
        private long outId;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getHasInbPartsNum() {
            return hasInbPartsNum;
        }

        public void setHasInbPartsNum(int hasInbPartsNum) {
            this.hasInbPartsNum = hasInbPartsNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getNotInbPartsNum() {
            return notInbPartsNum;
        }

        public void setNotInbPartsNum(int notInbPartsNum) {
            this.notInbPartsNum = notInbPartsNum;
        }

        public String getOutBatchNo() {
            return outBatchNo;
        }

        public void setOutBatchNo(String outBatchNo) {
            this.outBatchNo = outBatchNo;
        }

        public long getOutId() {
            return outId;
        }

        public void setOutId(long outId) {
            this.outId = outId;
        }
    }
}
