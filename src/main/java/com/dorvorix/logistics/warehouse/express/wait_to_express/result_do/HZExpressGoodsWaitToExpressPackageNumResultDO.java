/*
 * Holds one city's package counts for the wait-to-express step, carried as the typed Model payload
 * of the CommonResultDO response wrapper; Model is a plain mutable bean with a getter and a setter
 * per field and no validation.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class HZExpressGoodsWaitToExpressPackageNumResultDO extends CommonResultDO<HZExpressGoodsWaitToExpressPackageNumResultDO.Model> {

    /**
     * All three counts and cityId are primitive ints, so any field that is never set reads as 0,
     * the same as an explicit zero count.
     */
    public static class Model {
        private int needDeliveryPackageNum;
        private int preDeliveryPackageNum;
        private int deliveredPackageNum;
        /**
         * cityId and cityName are set independently; nothing here keeps them consistent, and
         * cityName stays null until it is set.
         */
        private int cityId;
        private String cityName;

        public int getNeedDeliveryPackageNum() {
            return needDeliveryPackageNum;
        }

        public void setNeedDeliveryPackageNum(int needDeliveryPackageNum) {
            this.needDeliveryPackageNum = needDeliveryPackageNum;
        }

        public int getPreDeliveryPackageNum() {
            return preDeliveryPackageNum;
        }

        public void setPreDeliveryPackageNum(int preDeliveryPackageNum) {
            this.preDeliveryPackageNum = preDeliveryPackageNum;
        }

        public int getDeliveredPackageNum() {
            return deliveredPackageNum;
        }

        public void setDeliveredPackageNum(int deliveredPackageNum) {
            this.deliveredPackageNum = deliveredPackageNum;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
