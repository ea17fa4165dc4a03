/*
 * Describes the typed response to an inventory detail confirmation: the shared CommonResultDO
 * wrapper carries a list of Model records as its data. Model is a plain mutable holder with one
 * getter and one setter per field and no validation, so each value is exactly whatever was last
 * assigned.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * The generic argument fixes the wrapper's payload type to List<Model>, so callers read the list
 * without casting.
 */
public class REGoodsInventoryDetailConfirmResultDO extends CommonResultDO<List<REGoodsInventoryDetailConfirmResultDO.Model>> {
    /**
     * Holds the same masterId and tmsReturnGoodsId fields as the request's SingleGoodDO, plus
     * order, collection, part, proof and timing details.
     */
    public static class Model {
        /**
         * The time fields are primitive longs, so an unset time reads as 0 rather than null.
         */
        private long applyTime;
        private long auditPassTime;
        private long collectionId;
        private String collectionNo;
        private String createBy;
        /**
         * goodsDamage and packageDamage are boxed Integers, unlike the int fields in the request,
         * so they can be null; assigning a null one to an int unboxes it and throws
         * NullPointerException.
         */
        private Integer goodsDamage;
        /**
         * Kept as an int rather than a boolean; this class gives its values no meaning and does
         * not check them.
         */
        private int hasCollection;
        private long id;
        private long masterId;
        private int number;
        private long orderId;
        private String orderNo;
        private Integer packageDamage;
        private long partnerDeliveryTime;
        private long partnerPrintTime;
        private String partsCode;
        private String partsName;
        private String proofPic;
        /**
         * responsibleParty is a String here but an int in the request's SingleGoodDO, so copying a
         * value between the two needs an explicit conversion.
         */
        private String responsibleParty;
        private String reverseNo;
        /**
         * reverseType and source are raw int codes with no range checks.
         */
        private int reverseType;
        private int source;
        private long tmsReturnGoodsId;

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public long getAuditPassTime() {
            return auditPassTime;
        }

        public void setAuditPassTime(long auditPassTime) {
            this.auditPassTime = auditPassTime;
        }

        public long getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(long collectionId) {
            this.collectionId = collectionId;
        }

        public String getCollectionNo() {
            return collectionNo;
        }

        public void setCollectionNo(String collectionNo) {
            this.collectionNo = collectionNo;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * Returns the boxed value, which is null when nothing was set.
         */
        public Integer getGoodsDamage() {
            return goodsDamage;
        }

        public void setGoodsDamage(Integer goodsDamage) {
            this.goodsDamage = goodsDamage;
        }

        public int getHasCollection() {
            return hasCollection;
        }

        public void setHasCollection(int hasCollection) {
            this.hasCollection = hasCollection;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Integer getPackageDamage() {
            return packageDamage;
        }

        public void setPackageDamage(Integer packageDamage) {
            // Accepts null, which clears the value.
            this.packageDamage = packageDamage;
        }

        public long getPartnerDeliveryTime() {
            return partnerDeliveryTime;
        }

        public void setPartnerDeliveryTime(long partnerDeliveryTime) {
            this.partnerDeliveryTime = partnerDeliveryTime;
        }

        public long getPartnerPrintTime() {
            return partnerPrintTime;
        }

        public void setPartnerPrintTime(long partnerPrintTime) {
            this.partnerPrintTime = partnerPrintTime;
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

        public String getProofPic() {
            return proofPic;
        }

        public void setProofPic(String proofPic) {
            this.proofPic = proofPic;
        }

        /**
         * Returns text, not the int code used by the request, so compare it only after converting
         * one side.
         */
        public String getResponsibleParty() {
            return responsibleParty;
        }

        public void setResponsibleParty(String responsibleParty) {
            this.responsibleParty = responsibleParty;
        }

        public String getReverseNo() {
            return reverseNo;
        }

        public void setReverseNo(String reverseNo) {
            this.reverseNo = reverseNo;
        }

        public int getReverseType() {
            return reverseType;
        }

        public void setReverseType(int reverseType) {
            this.reverseType = reverseType;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public long getTmsReturnGoodsId() {
            return tmsReturnGoodsId;
        }

        public void setTmsReturnGoodsId(long tmsReturnGoodsId) {
            this.tmsReturnGoodsId = tmsReturnGoodsId;
        }
    }
}
