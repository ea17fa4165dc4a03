/*
 * Describes one page of the left-in-warehouse parts inventory list. The payload Model wraps a
 * records list, and each Record holds an order number, a package number and an int inventory
 * state.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 留仓件盘点的分页列表
 */
public class KeepWarehousePartInventoryListResultDO extends CommonResultDO<KeepWarehousePartInventoryListResultDO.Model> {

    public static class Model {

        /**
         * Null until set, so an empty page may come back as null rather than as an empty list.
         */
        private List<Record> records; //当前页的包裹

        public List<Record> getRecords() {
            return records;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        /**
         * 列表里的一个包裹
         */
        public static class Record {

            private String orderNo; //订单号
            private String packageNo; //包裹号
            /**
             * To turn this int into a label, use getInventoryStateDesc in
             * KeepWarehousePartInventoryPackageDataResultDO.Model. It maps -1, 1, 2 and 3 to
             * labels and returns an empty string for any other value.
             */
            private int inventoriedState; //盘点状态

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

            public int getInventoriedState() {
                return inventoriedState;
            }

            public void setInventoriedState(int inventoriedState) {
                this.inventoriedState = inventoriedState;
            }
        }
    }
}
