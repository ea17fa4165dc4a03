/*
 * Response type for the scanned parts of a batch: the CommonResultDO wrapper carries a list of
 * Model rows rather than a single model. Presenter.getScannedPartsList forwards that list to the
 * view, and Presenter.delete sends a row's id to remove that row. Each row also offers a static
 * lookup from a quality code to a display label.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class ScannedPartsListResultDO extends CommonResultDO<List<ScannedPartsListResultDO.Model>> {

    public static class Model {
        /**
         * The row key that Presenter.delete sends to the server.
         */
        private long id;
        private long masterId;
        private String partsName;
        private long orderDetailId;
        private int qualityTag;
        private String returnCode;
        private String supplierName;
        private long divisionId;

        public long getDivisionId() {
            return divisionId;
        }

        public void setDivisionId(long divisionId) {
            this.divisionId = divisionId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        /**
         * Static, so callers can label any code, including one from ScanResultDO; the method does
         * not read the row's own qualityTag.
         */
        public static String getQualityTagDesc(int qualityTag) {
            // desc starts empty, so a code outside 0 to 5, such as 6 or -1, matches no case and
            // the method returns "".
            String desc = "";
            // Each case needs its break, because Java falls through without one. Without the
            // breaks, code 0 would run on through every later case and end with the label for 5.
            switch (qualityTag) {
                case 0:
                    desc = "未知";
                    break;

                case 1:
                    desc = "国内品牌";
                    break;

                case 2:
                    desc = "国外品牌";
                    break;

                case 3:
                    desc = "原厂原装";
                    break;

                case 4:
                    desc = "原厂无包装";
                    break;

                case 5:
                    desc = "旧件";
                    break;

            }
            return desc;
        }

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }
    }
}
