/*
 * Two-level view model: a list of plates, each holding its own list of delivery orders. Both lists
 * start empty and are reached only through getters that return the list itself, so grouping code
 * fills them by calling add on what the getters return. Neither list has a setter. Plate and order
 * fields are plain bean properties with no checks.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.list.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery orders grouped by plate number, built on the client from the delivery order list.
 */
public class DeliveryOrderListVO {

    /**
     * Starts empty, so plates can be added straight away.
     */
    private List<PlateNoVO> plateNoVOList = new ArrayList<>();

    /**
     * Returns the held list, not a copy, so anything added to it becomes part of this object. It
     * is never null, because only the field initializer assigns it.
     */
    public List<PlateNoVO> getPlateNoVOList() {
        return plateNoVOList;
    }

    /**
     * One plate (车牌号) with the warehouse it left from and its delivery orders.
     */
    public static class PlateNoVO {
        private String plateNo;
        private String warehouseName;
        /**
         * Starts empty, so orders can be added straight away.
         */
        private List<DeliveryOrderVO> deliveryOrderVOList = new ArrayList<>();

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * Same rule as the plate list: the live, never-null list, so orders are added through it.
         */
        public List<DeliveryOrderVO> getDeliveryOrderVOList() {
            return deliveryOrderVOList;
        }

        /**
         * 运单
         */
        public static class DeliveryOrderVO {
            /**
             * Stored as a plain long; no unit or format is fixed by this class.
             */
            private long createTime;
            private long deliveryOrderId;
            private String deliveryOrderNo;
            /**
             * Plain counts set from outside; nothing here checks them against any other list.
             */
            private int packageNum;
            private int supplierNum;
            // 1:运输中、2:已交接
            private int status;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public void setDeliveryOrderId(long deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public String getDeliveryOrderNo() {
                return deliveryOrderNo;
            }

            public void setDeliveryOrderNo(String deliveryOrderNo) {
                this.deliveryOrderNo = deliveryOrderNo;
            }

            public int getPackageNum() {
                return packageNum;
            }

            public void setPackageNum(int packageNum) {
                this.packageNum = packageNum;
            }

            public int getSupplierNum() {
                return supplierNum;
            }

            public void setSupplierNum(int supplierNum) {
                this.supplierNum = supplierNum;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Takes any int. Only the two values noted on the field have meanings given here, and
             * nothing rejects other values.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
