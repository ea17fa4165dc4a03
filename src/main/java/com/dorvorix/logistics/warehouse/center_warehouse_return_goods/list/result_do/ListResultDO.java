/*
 * Describes one row of the goods-return list response. Model carries the order and package
 * numbers, the part count, and the supplier's name and phone, as get/set pairs only. Unlike the
 * detail response, a row has no return-order id and no part list.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 货返单列表的返回参数，列表在models里
 */
public class ListResultDO extends CommonResultDO<ListResultDO.Model> {

    /**
     * 货返单列表的单条数据
     */
    public static class Model {

        private String orderNo; //订单号
        private String packageNo; //包裹号
        /**
         * An int that stays 0 when not set, which looks the same as a row with no parts.
         */
        private int num; //配件数量
        private String supplierName; //供应商名称
        private String supplierMobile; //供应商电话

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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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
    }
}
