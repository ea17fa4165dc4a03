package com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do;

import java.util.ArrayList;
import java.util.List;

/**
 * The inventory detail as the screen shows it. Gson fills it from the JSON of
 * REGoodsInventoryDetailResultDO.Model, so the field names follow that Model; goodsList is built
 * on the client afterwards.
 */
public class REGoodsInventoryDetailVO {

    private String deliveryBatchNo;
    private String partner;
    private String partnerName;
    private String partnerContact;
    private long deliveryTime;
    private int goodsNumber;
    private int countGoodsNumber;
    private List<REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS> notCollectionCountGoodsDetailDTOS;
    private List<REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS> collectionCountGoodsDTOS;
    /**
     * Not in the JSON. Starts empty (Gson keeps it, as it runs the no-arg constructor), so rows
     * can be added straight away.
     */
    private List<Goods> goodsList = new ArrayList<>();

    public String getDeliveryBatchNo() {
        return deliveryBatchNo;
    }

    public String getPartner() {
        return partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerContact() {
        return partnerContact;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public int getCountGoodsNumber() {
        return countGoodsNumber;
    }

    public List<REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS> getNotCollectionCountGoodsDetailDTOS() {
        return notCollectionCountGoodsDetailDTOS;
    }

    public List<REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS> getCollectionCountGoodsDTOS() {
        return collectionCountGoodsDTOS;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * One row of the list: itemType 0 is a single part (countGoodsDetailDTOS), itemType 1 a
     * collected package (collectionCountGoodsDTOS).
     */
    public static class Goods {
        private int itemType;
        private REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS countGoodsDetailDTOS;
        private REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS collectionCountGoodsDTOS;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS getCountGoodsDetailDTOS() {
            return countGoodsDetailDTOS;
        }

        public void setCountGoodsDetailDTOS(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS countGoodsDetailDTOS) {
            this.countGoodsDetailDTOS = countGoodsDetailDTOS;
        }

        public REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS getCollectionCountGoodsDTOS() {
            return collectionCountGoodsDTOS;
        }

        public void setCollectionCountGoodsDTOS(REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS collectionCountGoodsDTOS) {
            this.collectionCountGoodsDTOS = collectionCountGoodsDTOS;
        }
    }
}
