/*
 * Describes the body of the replenishment inbound-detail reply: CommonResultDO supplies the
 * envelope, and Model carries the order, part, quantity and supplier fields that the presenter
 * hands to the view. Model also holds a list of InbedDTOs entries, each with a flow number, goods
 * type, picture list, return-supplier inbound id and a flag. The classes are plain data holders
 * with getters and setters and no validation. Numeric fields stay zero and object fields stay null
 * when a value is never set.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  补货中心 入库列表详情 获取数据ResultDO
 */
public class ReplinishmentInstoreDetailResultDO extends CommonResultDO<ReplinishmentInstoreDetailResultDO.Model> {
    /**
     * The presenter passes this model on only when it is non-null; fields inside it can still be
     * null or zero.
     */
    public static class Model {

        private String originOrderNo;    //原订单号
        private String orderNo;    //申请单号
        private String carSystem;    //车系
        private String departName;    //部门
        private long carTypeID;    //适合车型
        private String brandName;    //品牌
        private long orderDetailId;    //单据明细ID
        private long orderId;    //单据ID
        private String partsCode;    //配件编码
        private String partsName;    //配件名称
        private int returnOrderType;    //退货单类型
        /**
         * No check here ties inbNum to num; any relation between the two is left to the server and
         * the screen.
         */
        private int num;    //退货数量
        private int guaranteePeriod;    //质保期
        private int inbNum;    //入库数
        private String replenishMemo;    //供应商和补货退货信息  补货人
        private String purchaseMemo;    //供应商和补货退货信息  采购人
        /**
         * Prices are float, so many amounts are not held exactly; round or format them for display
         * instead of comparing them for equality.
         */
        private float unitPrice;    //供应商和补货退货信息  商品单价
        private float purchasePrice;    //供应商和补货退货信息  采购到货价格
        /**
         * purchaseTime is a raw long with no unit fixed in this class; 0 means it was never set.
         */
        private long purchaseTime;    //供应商和补货退货信息  采购到货时间
        private long supplierId;    //供应商和补货退货信息  供应商ID
        private String supplierName;    //供应商和补货退货信息  供应商名称
        private int creditScore;    //供应商和补货退货信息  信誉分
        /**
         * A static list shared by every Model, not part of any single reply: the first entry asks
         * the user to choose a goods category and five category labels follow, so real categories
         * sit at indices 1 to 5.
         */
        public static final ArrayList<String> GOODS_TYPE_ARRAY = new ArrayList<>(Arrays.asList("请选择货物类别", "完好件", "折价件(原厂无包装等)", "旧件处理件", "报废件", "修复件"));
        /**
         * Null until set; callers that iterate it should check for null as well as for an empty
         * list.
         */
        private List<Model.InbedDTOs> inbedDTOs;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCarSystem() {
            return carSystem;
        }

        public void setCarSystem(String carSystem) {
            this.carSystem = carSystem;
        }

        public long getCarTypeID() {
            return carTypeID;
        }

        public void setCarTypeID(long carTypeID) {
            this.carTypeID = carTypeID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public int getGuaranteePeriod() {
            return guaranteePeriod;
        }

        public void setGuaranteePeriod(int guaranteePeriod) {
            this.guaranteePeriod = guaranteePeriod;
        }

        public int getReturnOrderType() {
            return returnOrderType;
        }

        public void setReturnOrderType(int returnOrderType) {
            this.returnOrderType = returnOrderType;
        }

        public int getInbNum() {
            return inbNum;
        }

        public void setInbNum(int inbNum) {
            this.inbNum = inbNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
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

        public String getOriginOrderNo() {
            return originOrderNo;
        }

        public void setOriginOrderNo(String originOrderNo) {
            this.originOrderNo = originOrderNo;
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

        public String getPurchaseMemo() {
            return purchaseMemo;
        }

        public void setPurchaseMemo(String purchaseMemo) {
            this.purchaseMemo = purchaseMemo;
        }

        public float getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(float purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public long getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(long purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getReplenishMemo() {
            return replenishMemo;
        }

        public void setReplenishMemo(String replenishMemo) {
            this.replenishMemo = replenishMemo;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public float getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(float unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public static class PurchaseTime {

        }

        public static class PurchasePrice {

        }

        public List<Model.InbedDTOs> getInbedDTOs() {
            return inbedDTOs;
        }

        public void setInbedDTOs(List<Model.InbedDTOs> inbedDTOs) {
            this.inbedDTOs = inbedDTOs;
        }

        /**
         * One entry of inbedDTOs; its returnSupplierInbId field has the same name as the key that
         * requestPrintTag sends to the server.
         */
        public static class InbedDTOs {
            private String  flowNo;
            /**
             * goodsType is a plain int; any link to positions in GOODS_TYPE_ARRAY is left to the
             * code that reads it.
             */
            private int     goodsType;
            /**
             * Picture entries are held as strings; the list is null when never set.
             */
            private List<String>     pics;
            private long    returnSupplierInbId;
            /**
             * The field keeps its is prefix, while its accessor pair is isUnInstore and
             * setUnInstore, the usual JavaBean naming for a boolean property.
             */
            private boolean isUnInstore;

            public String getFlowNo() {
                return flowNo;
            }

            public void setFlowNo(String flowNo) {
                this.flowNo = flowNo;
            }

            public long getReturnSupplierInbId() {
                return returnSupplierInbId;
            }

            public void setReturnSupplierInbId(long returnSupplierInbId) {
                this.returnSupplierInbId = returnSupplierInbId;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public boolean isUnInstore() {
                return isUnInstore;
            }

            public void setUnInstore(boolean unInstore) {
                isUnInstore = unInstore;
            }
        }
    }
}
