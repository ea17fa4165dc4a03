/*
 * Response type for the take-over confirm request. It is a CommonResultDO whose Model holds the
 * confirmed order's id, order number, destination place and region names, and plate number, all as
 * strings with plain getters and setters.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class TakeOverTransConfirmResultDO extends CommonResultDO<TakeOverTransConfirmResultDO.Model> {

    /**
     * The Presenter passes this Model to onConfirmSuccess without reading it.
     */
    public static class Model {

        /**
         * This is a String here, while the Presenter sends order ids as long, so a caller that
         * needs a number must parse it.
         */
        private String deliveryOrderId;
        private String deliveryOrderNo;
        private String destinationPlaceName;
        private String destinationRegionName;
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

        public String getDestinationPlaceName() {
            return destinationPlaceName;
        }

        public void setDestinationPlaceName(String destinationPlaceName) {
            this.destinationPlaceName = destinationPlaceName;
        }

        public String getDestinationRegionName() {
            return destinationRegionName;
        }

        public void setDestinationRegionName(String destinationRegionName) {
            this.destinationRegionName = destinationRegionName;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }
    }

}
