/*
 * Holds the response for looking up a resell part, with the part record in the nested Data type.
 * EditResellActivity reads Data from an Intent extra and also from this response's model, then
 * renders it in updatePage. Data is Serializable so it can travel in an Intent extra. Most String
 * getters turn null into an empty string so callers can set text without null checks.
 * originPartsCode and imageUrlList are returned as stored and may be null.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.bean;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

public class ResellFindPartsByOpReturnGoodsDetailIdResultDO extends CommonResultDO<ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data> implements Serializable {
    public static class Data implements Serializable {

        private String carType; //配件车型
        private List<String> imageUrlList; //图片列表
        /**
         * Passed to the image screen as returnSupplierInbId; as a primitive long it stays 0 when
         * never set.
         */
        private long returnSupplierInbId; //退供应商入库id
        private String originPartsCode; //原厂编号
        private String originPlaceName; //原产地
        private String partsBrandName; //配件品牌
        private String partsCategoryName; //配件类型
        private String partsCode; //自营编号
        private String partsName; //配件名称
        private String remark; //备注
        /**
         * AddPartRequestDO has no field of this name, so adding a part never sends it;
         * EditResellActivity only displays it.
         */
        private float purchasePrice;
        private float salesPrice; //零售价
        private String locationCode; //库位编号
        private boolean onSale; //是否挂售
        public float getPurchasePrice() {
            return purchasePrice;
        }
        /**
         * Package-private but reached through isAudit and setAudit. When it is false,
         * EditResellActivity titles the original part code as needing re-verification.
         */
        boolean audit;

        public void setPurchasePrice(float purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public boolean isAudit() {
            return audit;
        }

        public void setAudit(boolean audit) {
            this.audit = audit;
        }

        public String getCarType() {
            // Null becomes an empty string. The other String getters follow the same rule, except
            // getOriginPartsCode.
            return carType==null?"":carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        /**
         * Returned as stored, so callers must handle null. updateImageGrid hides the image grid
         * for a null or empty list.
         */
        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public long getReturnSupplierInbId() {
            return returnSupplierInbId;
        }

        public void setReturnSupplierInbId(long returnSupplierInbId) {
            this.returnSupplierInbId = returnSupplierInbId;
        }

        public String getOriginPartsCode() {
            // Unlike the neighbouring getters, this one passes null through, so callers that set
            // it as text may receive null.
            return originPartsCode;
        }

        public void setOriginPartsCode(String originPartsCode) {
            this.originPartsCode = originPartsCode;
        }

        public String getOriginPlaceName() {
            return originPlaceName==null?"":originPlaceName;
        }

        public void setOriginPlaceName(String originPlaceName) {
            this.originPlaceName = originPlaceName;
        }

        public String getPartsBrandName() {
            return partsBrandName==null?"":partsBrandName;
        }

        public void setPartsBrandName(String partsBrandName) {
            this.partsBrandName = partsBrandName;
        }

        public String getPartsCategoryName() {
            return partsCategoryName==null?"":partsCategoryName;
        }

        public void setPartsCategoryName(String partsCategoryName) {
            this.partsCategoryName = partsCategoryName;
        }

        public String getPartsCode() {
            return partsCode==null?"":partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getPartsName() {
            return partsName==null?"":partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getRemark() {
            return remark  == null ? "":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Kept as a float, whereas UpdateSalesPriceByPartsIdRequestDO carries the price as a
         * String, so values are converted between the two forms.
         */
        public float getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(float salesPrice) {
            this.salesPrice = salesPrice;
        }

        public String getLocationCode() {
            return locationCode==null?"":locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }
    }

}
