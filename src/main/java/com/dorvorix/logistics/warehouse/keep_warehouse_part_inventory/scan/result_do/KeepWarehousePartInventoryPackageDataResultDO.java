/*
 * Describes the package returned by a left-in-warehouse scan. Model holds its number, type and
 * inventory state, and a static helper turns any state code into a display label without needing
 * an instance.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 留仓件盘点扫到的包裹。确认盘点时Model整个作为请求体提交
 */
public class KeepWarehousePartInventoryPackageDataResultDO extends CommonResultDO<KeepWarehousePartInventoryPackageDataResultDO.Model> {

    public static class Model {

        private String packageNo; //包裹号
        private int packageType; //包裹类型
        private int inventoriedState; //盘点状态

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getInventoriedState() {
            return inventoriedState;
        }

        public void setInventoriedState(int inventoriedState) {
            this.inventoriedState = inventoriedState;
        }

        // -1-本仓已清除; 1-本仓未收货; 2-本仓已收货; 3-本仓已发货
        public static String getInventoryStateDesc(int inventoriedState) {
            // Starts as "" so a code outside the four cases, such as 0 or 4, returns an empty
            // string rather than null.
            String desc = "";
            // For example, getInventoryStateDesc(2) matches case 2 and returns 本仓已收货. Every case
            // ends in break, so no label falls through to the next case.
            switch (inventoriedState) {
                case -1:
                    desc = "本仓已清除";
                    break;
                case 1:
                    desc = "本仓未收货";
                    break;
                case 2:
                    desc = "本仓已收货";
                    break;
                case 3:
                    desc = "本仓已发货";
                    break;
            }
            return desc;
        }
    }
}
