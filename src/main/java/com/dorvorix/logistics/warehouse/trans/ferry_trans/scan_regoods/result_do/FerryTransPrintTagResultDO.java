/*
 * Wraps the response of the tag data request; its Model holds the order number, pick time, driver,
 * package count and plate number that Presenter.printTag copies into the print holder.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * Binding CommonResultDO to Model lets getModel return this nested type, which print checks for
 * null before printing.
 */
public class FerryTransPrintTagResultDO extends CommonResultDO<FerryTransPrintTagResultDO.Model> {

    public static class Model {
        /**
         * Held as a String here, while the scan list model stores the order id as a long; printTag
         * does not read it.
         */
        private String deliveryOrderId;
        private String deliveryOrderNo;
        private String driverName;
        /**
         * Copied unchanged to the holder's package count.
         */
        private int pickPackageNum;
        /**
         * A long time value that printTag formats to text before it goes on the tag.
         */
        private long pickTime;
        private String plateNo;

        public String getDeliveryOrderId() {
            return deliveryOrderId;
        }

        public void setDeliveryOrderId(String deliveryOrderId) {
            this.deliveryOrderId = deliveryOrderId;
        }

        public String getDeliveryOrderNo() {
            return deliveryOrderNo;
        }

        public void setDeliveryOrderNo(String deliveryOrderNo) {
            this.deliveryOrderNo = deliveryOrderNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getPickPackageNum() {
            return pickPackageNum;
        }

        public void setPickPackageNum(int pickPackageNum) {
            this.pickPackageNum = pickPackageNum;
        }

        public long getPickTime() {
            return pickTime;
        }

        public void setPickTime(long pickTime) {
            this.pickTime = pickTime;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }
    }

}
