/*
 * Carries what is needed to confirm an express collection package: a batch id, a collection
 * package id, and a DeliveryExpressDTO with company name, express number and contact phone.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.base.model.BaseModel;

public class ConfirmExpressCollectPackage extends BaseModel {
    /**
     * batchId is a public field, while collectionPackageId is reached only through its accessors.
     */
    public long batchId;

    public long getCollectionPackageId() {
        return collectionPackageId;
    }

    public void setCollectionPackageId(long collectionPackageId) {
        this.collectionPackageId = collectionPackageId;
    }

    private long collectionPackageId;


    public DeliveryExpressDTO getDeliveryExpressDTO() {
        return deliveryExpressDTO;
    }

    public void setDeliveryExpressDTO(DeliveryExpressDTO deliveryExpressDTO) {
        this.deliveryExpressDTO = deliveryExpressDTO;
    }

    /**
     * Creating the DTO here means getDeliveryExpressDTO returns a usable object unless a caller
     * later sets null.
     */
    public ConfirmExpressCollectPackage(){
        deliveryExpressDTO = new DeliveryExpressDTO();
    }

    private DeliveryExpressDTO deliveryExpressDTO;

    /**
     * Static nested, so it can be built without an outer instance. Its three strings stay null
     * until set.
     */
    public static class DeliveryExpressDTO{
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        private String companyName;
        private String expressNo;
        private String contactPhone;
    }
}
