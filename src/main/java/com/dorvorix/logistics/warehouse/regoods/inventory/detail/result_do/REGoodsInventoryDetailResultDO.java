/*
 * Holds the detail of one batch count. The Model carries batch, partner and total fields, and its
 * counted parts are split into loose ones and ones grouped under a collection package. Both groups
 * use CountGoodsDetailDTOS, so a part has the same fields whether it is loose or inside a
 * CollectionCountGoodsDTOS. The two static helpers on CountGoodsDetailDTOS build label text, one
 * from a reverse number prefix and the other from an order type and source code. Both return an
 * empty string when they don't recognise the input.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * 点货详情, 页面把Model转成REGoodsInventoryDetailVO再展示
 */
public class REGoodsInventoryDetailResultDO extends CommonResultDO<REGoodsInventoryDetailResultDO.Model> {

    /**
     * Unlike the two nested classes, Model does not implement Serializable. Only the part and
     * package objects, not the Model itself, can go through Java serialization.
     */
    public static class Model {

        private String deliveryBatchNo; //批次号
        private String partner; //合作方
        private String partnerName; //联系人
        private String partnerContact; //联系电话
        private long deliveryTime; //发货时间
        private int goodsNumber; //包裹合计
        /**
         * Nothing here checks this against goodsNumber or against the parts in the two lists. Both
         * numbers are kept exactly as sent.
         */
        private int countGoodsNumber; //实收数量
        /**
         * Either list can be null, and a batch may fill only one of them. Callers showing both
         * must guard each one separately.
         */
        private List<CountGoodsDetailDTOS> notCollectionCountGoodsDetailDTOS; //未打包的配件
        /**
         * Each entry bundles a package code with the parts counted inside it.
         */
        private List<CollectionCountGoodsDTOS> collectionCountGoodsDTOS; //合并包裹

        public String getDeliveryBatchNo() {
            return deliveryBatchNo;
        }

        public void setDeliveryBatchNo(String deliveryBatchNo) {
            this.deliveryBatchNo = deliveryBatchNo;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerContact() {
            return partnerContact;
        }

        public void setPartnerContact(String partnerContact) {
            this.partnerContact = partnerContact;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getCountGoodsNumber() {
            return countGoodsNumber;
        }

        public void setCountGoodsNumber(int countGoodsNumber) {
            this.countGoodsNumber = countGoodsNumber;
        }

        public List<CountGoodsDetailDTOS> getNotCollectionCountGoodsDetailDTOS() {
            return notCollectionCountGoodsDetailDTOS;
        }

        public void setNotCollectionCountGoodsDetailDTOS(List<CountGoodsDetailDTOS> notCollectionCountGoodsDetailDTOS) {
            this.notCollectionCountGoodsDetailDTOS = notCollectionCountGoodsDetailDTOS;
        }

        public List<CollectionCountGoodsDTOS> getCollectionCountGoodsDTOS() {
            return collectionCountGoodsDTOS;
        }

        public void setCollectionCountGoodsDTOS(List<CollectionCountGoodsDTOS> collectionCountGoodsDTOS) {
            this.collectionCountGoodsDTOS = collectionCountGoodsDTOS;
        }

        /**
         * 一个点货配件
         */
        public static class CountGoodsDetailDTOS implements Serializable {

            private long masterId; //点货id
            private long tmsReturnGoodsId;
            private String orderNo; //订单号
            /**
             * getReverseTypeDesc reads the prefix of this value to pick a label.
             */
            private String reverseNo; //退换货号/补货号
            private String partsName; //配件名称
            private String partsCode; //配件编码
            private int number; //数量
            /**
             * getSourceDesc decodes this code, but only when it is paired with an order type
             * string.
             */
            private int source; //配件来源
            /**
             * This is an Integer, so null means not yet checked, as the field comment says. The
             * two damage fields below share that null state, and unboxing any of them while null
             * throws NullPointerException.
             */
            private Integer goodsDamage; //配件是否损坏, 为空表示还没验
            private Integer packageDamage; //包装是否破损
            /**
             * This is filled per part, so loose parts and parts inside a package carry the same
             * field.
             */
            private Integer collectionPackageDamage; //合并包裹是否破损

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

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getReverseNo() {
                return reverseNo;
            }

            public void setReverseNo(String reverseNo) {
                this.reverseNo = reverseNo;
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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public Integer getGoodsDamage() {
                return goodsDamage;
            }

            public void setGoodsDamage(Integer goodsDamage) {
                this.goodsDamage = goodsDamage;
            }

            public Integer getPackageDamage() {
                return packageDamage;
            }

            public void setPackageDamage(Integer packageDamage) {
                this.packageDamage = packageDamage;
            }

            public Integer getCollectionPackageDamage() {
                return collectionPackageDamage;
            }

            public void setCollectionPackageDamage(Integer collectionPackageDamage) {
                this.collectionPackageDamage = collectionPackageDamage;
            }

            // RG开头-退货; E开头-换货; B开头-补货
            public static String getReverseTypeDesc(String reverseNo) {
                // The label starts empty, so null, or a number matching no prefix such as "R12",
                // returns "".
                String desc = "";
                if (reverseNo != null) {
                    // The prefixes are checked in this order and are case-sensitive. "RG123" gives
                    // the return label, "E5" the exchange label, "B7" the replenishment label, and
                    // "rg1" gives "".
                    if (reverseNo.startsWith("RG")) {
                        desc = "退货";
                    } else if (reverseNo.startsWith("E")) {
                        desc = "换货";
                    } else if (reverseNo.startsWith("B")) {
                        desc = "补货";
                    }
                }
                return desc;
            }

            // orderType: RG-退货; E-换货. source: 1-拒收; 2-售后
            public static String getSourceDesc(String orderType, int source) {
                // Comparing from the literal with equals means a null orderType simply matches
                // nothing instead of throwing.
                String orderTypeDesc = "";
                // This is an exact match, unlike the prefix tests above, so "RG" is recognised
                // here but "RG123" is not.
                if ("RG".equals(orderType)) {
                    orderTypeDesc = "退货";
                } else if ("E".equals(orderType)) {
                    orderTypeDesc = "换货";
                }
                String sourceDesc = "";
                // Only source codes 1 and 2 get text. Any other code leaves sourceDesc empty.
                switch (source) {
                    case 1:
                        sourceDesc = "拒收";
                        break;
                    case 2:
                        sourceDesc = "售后";
                        break;
                }
                // Both parts must be recognised to produce a label. ("RG", 1) gives the
                // return-plus-reject label, ("E", 3) gives "" because source 3 is unknown, and
                // ("B", 2) gives "" because B isn't handled here.
                if (orderTypeDesc.length() == 0 || sourceDesc.length() == 0) {
                    return "";
                }
                // The fixed source prefix goes first, then the order type label, then the source
                // label, with no separator between the two labels.
                return "来源：" + orderTypeDesc + sourceDesc;
            }
        }

        /**
         * 一个合并包裹及其配件
         */
        public static class CollectionCountGoodsDTOS implements Serializable {

            private String collectionNo; //包裹码
            /**
             * This is sent with the package and is not computed from the list. Nothing here ties
             * it to the list's size or to the sum of the parts' number fields.
             */
            private int number; //数量
            /**
             * This is null when the package arrives without parts, so check it before expanding
             * the package.
             */
            private List<CountGoodsDetailDTOS> countGoodsDetailDTOS; //包裹里的配件

            public String getCollectionNo() {
                return collectionNo;
            }

            public void setCollectionNo(String collectionNo) {
                this.collectionNo = collectionNo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public List<CountGoodsDetailDTOS> getCountGoodsDetailDTOS() {
                return countGoodsDetailDTOS;
            }

            public void setCountGoodsDetailDTOS(List<CountGoodsDetailDTOS> countGoodsDetailDTOS) {
                this.countGoodsDetailDTOS = countGoodsDetailDTOS;
            }
        }
    }
}
