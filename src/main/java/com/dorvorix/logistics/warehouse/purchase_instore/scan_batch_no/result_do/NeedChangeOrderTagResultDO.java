/*
 * Wraps a server result in the shared CommonResultDO envelope, with the nested Model as its typed
 * payload. Model is a plain serializable holder of a record id, an out id, the out, inb and
 * current company ids and names, an out batch number, two part counts and a discount. It is
 * exposed only through getters and setters, with no checks or derived values. Every numeric field
 * is a primitive, so a value never set stays 0 rather than null, and callers cannot tell an absent
 * id from a real 0.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;

public class NeedChangeOrderTagResultDO extends CommonResultDO<NeedChangeOrderTagResultDO.Model> implements Serializable {

    /**
     * Static, so a Model can be created on its own without an enclosing NeedChangeOrderTagResultDO
     * instance; it implements Serializable itself rather than relying on the outer class.
     */
    public static class Model implements Serializable{

        private long id;
        private long outId;
        private long outCompanyId;
        private String outCompanyName;
        private long inbCompanyId;
        private String inbCompanyName;
        private String outBatchNo;
        private int partsSpecies;
        private int partsQuantity;
        /**
         * Held as an int, so a fractional discount cannot be stored here; each setter call simply
         * overwrites the previous value.
         */
        private int discount;


        /**
         * The current company id and name are kept apart from the out and inb pairs, and nothing
         * links an id to its name, so both setters must be called together to keep them
         * consistent.
         */
        private long currentCompanyId;
        private String currentCompanyName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getOutId() {
            return outId;
        }

        public void setOutId(long outId) {
            this.outId = outId;
        }

        public long getOutCompanyId() {
            return outCompanyId;
        }

        public void setOutCompanyId(long outCompanyId) {
            this.outCompanyId = outCompanyId;
        }

        public String getOutCompanyName() {
            return outCompanyName;
        }

        public void setOutCompanyName(String outCompanyName) {
            this.outCompanyName = outCompanyName;
        }

        public String getInbCompanyName() {
            return inbCompanyName;
        }

        public void setInbCompanyName(String inbCompanyName) {
            this.inbCompanyName = inbCompanyName;
        }

        public long getInbCompanyId() {
            return inbCompanyId;
        }

        public void setInbCompanyId(long inbCompanyId) {
            this.inbCompanyId = inbCompanyId;
        }

        public String getOutBatchNo() {
            return outBatchNo;
        }

        public void setOutBatchNo(String outBatchNo) {
            this.outBatchNo = outBatchNo;
        }

        public int getPartsSpecies() {
            return partsSpecies;
        }

        public void setPartsSpecies(int partsSpecies) {
            this.partsSpecies = partsSpecies;
        }

        public int getPartsQuantity() {
            return partsQuantity;
        }

        public void setPartsQuantity(int partsQuantity) {
            this.partsQuantity = partsQuantity;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public long getCurrentCompanyId() {
            return currentCompanyId;
        }

        public void setCurrentCompanyId(long currentCompanyId) {
            this.currentCompanyId = currentCompanyId;
        }

        public String getCurrentCompanyName() {
            return currentCompanyName;
        }

        public void setCurrentCompanyName(String currentCompanyName) {
            this.currentCompanyName = currentCompanyName;
        }
    }
}
