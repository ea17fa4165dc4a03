/*
 * Describes the detail response for one goods-return order, with Model as the payload type. Model
 * carries the order's ids and numbers, the supplier's name and phone, and a list of
 * ReentryPackageDetailDTO. Each ReentryPackageDetailDTO is one returned part with its name, code,
 * brand, quantity and unit price. Every class here is a plain bean of get/set pairs with no logic
 * of its own.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 货返单详情的返回参数
 */
public class DetailResultDO extends CommonResultDO<DetailResultDO.Model> {

    /**
     * 货返单
     */
    public static class Model {

        /**
         * An int, so it holds values only up to 2147483647, and it reads 0 when never set.
         */
        private int reentryGoodsId; //货返单id
        private String reentryGoodsNo; //货返单号
        private String orderNo; //订单号
        private String packageNo; //包裹号
        private String supplierName; //供应商名称
        private String supplierMobile; //供应商电话
        /**
         * Starts null, not empty, so callers need a null check before iterating over it or taking
         * its size.
         */
        private List<ReentryPackageDetailDTO> reentryPackageDetailDTOList; //货返配件列表

        public int getReentryGoodsId() {
            return reentryGoodsId;
        }

        public void setReentryGoodsId(int reentryGoodsId) {
            this.reentryGoodsId = reentryGoodsId;
        }

        public String getReentryGoodsNo() {
            return reentryGoodsNo;
        }

        public void setReentryGoodsNo(String reentryGoodsNo) {
            this.reentryGoodsNo = reentryGoodsNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierMobile() {
            return supplierMobile;
        }

        public void setSupplierMobile(String supplierMobile) {
            this.supplierMobile = supplierMobile;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later reader of this model.
         */
        public List<ReentryPackageDetailDTO> getReentryPackageDetailDTOList() {
            return reentryPackageDetailDTOList;
        }

        public void setReentryPackageDetailDTOList(List<ReentryPackageDetailDTO> reentryPackageDetailDTOList) {
            this.reentryPackageDetailDTOList = reentryPackageDetailDTOList;
        }

        /**
         * 货返单里的一个配件
         */
        public static class ReentryPackageDetailDTO {

            private String partsName; //配件名称
            /**
             * Quantity and unit price are kept separately and no line total is stored. For
             * example, 3 parts at 12.5 come to 37.5 only if a caller multiplies them.
             */
            private int num; //数量
            /**
             * A double, so prices such as 0.1 are held only approximately in binary, and adding
             * many of them can drift by tiny fractions.
             */
            private double unitPrice; //单价
            private String partsCode; //配件编码
            private String brandName; //品牌

            public String getPartsName() {
                return partsName;
            }

            public void setPartsName(String partsName) {
                this.partsName = partsName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getPartsCode() {
                return partsCode;
            }

            public void setPartsCode(String partsCode) {
                this.partsCode = partsCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
