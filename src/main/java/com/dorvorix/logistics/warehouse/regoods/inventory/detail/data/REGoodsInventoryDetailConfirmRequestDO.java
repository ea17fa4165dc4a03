/*
 * Carries the confirmation payload for a batch of inventoried return goods: a list of per-item
 * records, each giving identifiers, three damage codes, a responsible-party code and a proof
 * picture reference. Callers fill the list by adding to the list the getter returns, or by
 * replacing it through the setter.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail.data;

import java.util.ArrayList;
import java.util.List;

public class REGoodsInventoryDetailConfirmRequestDO {

    /**
     * Starts as an empty list so a fresh request can be appended to without a null check; the
     * setter stores the given reference as is, so passing null makes the getter return null.
     */
    private List<SingleGoodDO> requestDOList = new ArrayList<>();

    public List<SingleGoodDO> getRequestDOList() {
        return requestDOList;
    }

    public void setRequestDOList(List<SingleGoodDO> requestDOList) {
        this.requestDOList = requestDOList;
    }

    public static class SingleGoodDO {

        /**
         * All numeric fields are primitives and read as 0 until set; proofPic reads as null until
         * set.
         */
        private long masterId;
        private long tmsReturnGoodsId;
        private int goodsDamage;
        private int packageDamage;
        private int collectionPackageDamage;
        private int responsibleParty;
        private String proofPic;

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public long getTmsReturnGoodsId() {
            return tmsReturnGoodsId;
        }

        public void setTmsReturnGoodsId(long tmsReturnGoodsId) {
            this.tmsReturnGoodsId = tmsReturnGoodsId;
        }

        public int getGoodsDamage() {
            return goodsDamage;
        }

        public void setGoodsDamage(int goodsDamage) {
            this.goodsDamage = goodsDamage;
        }

        public int getPackageDamage() {
            return packageDamage;
        }

        public void setPackageDamage(int packageDamage) {
            this.packageDamage = packageDamage;
        }

        public int getCollectionPackageDamage() {
            return collectionPackageDamage;
        }

        public void setCollectionPackageDamage(int collectionPackageDamage) {
            this.collectionPackageDamage = collectionPackageDamage;
        }

        public int getResponsibleParty() {
            return responsibleParty;
        }

        public void setResponsibleParty(int responsibleParty) {
            this.responsibleParty = responsibleParty;
        }

        public String getProofPic() {
            return proofPic;
        }

        public void setProofPic(String proofPic) {
            this.proofPic = proofPic;
        }
    }
}
