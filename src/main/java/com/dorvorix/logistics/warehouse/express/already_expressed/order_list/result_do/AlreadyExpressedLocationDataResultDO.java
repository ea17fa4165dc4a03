/*
 * Describes the location list for already-sent entry. The payload type is the List itself rather
 * than one wrapping Model, and each element is only a long location id and a name.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 已发件录入的仓位列表
 */
public class AlreadyExpressedLocationDataResultDO extends CommonResultDO<List<AlreadyExpressedLocationDataResultDO.Model>> {

    public static class Model {

        private long cityId; //仓位id
        private String cityName; //仓位名称

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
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
