/*
 * Describes the payload shared by plate-based location lookups and by adding a location to a
 * batch. It is a result wrapper whose model holds one batch's id, code, status, driver, plate,
 * totals and print time, plus a per-city breakdown, and every type here is a plain Serializable
 * bean with no logic of its own.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * Binds the generic result wrapper to the nested Model, so getModel() on a response yields the
 * batch details directly; the presenter treats a null model as a failed lookup.
 */
public class LocationInfoWithPlateResultDO extends CommonResultDO<LocationInfoWithPlateResultDO.Model> implements Serializable {

    /**
     * Batch summary; cityNumber and packageNumber are stored as given, and nothing here derives
     * them from batchCityList or checks that they agree with it.
     */
    public static class Model implements Serializable {
        /**
         * 标签箱id
         */
        private long batchId;
        /**
         * 标签箱编码
         */
        private String batchNo;
        /**
         * 状态
         */
        private int batchStatus;
        /**
         * 包含的城市数量
         */
        private int cityNumber;
        /**
         * 司机名称
         */
        private String driverName;
        /**
         * 包裹总数量
         */
        private int packageNumber;
        /**
         * 车牌号
         */
        private String plateNumber;
        /**
         * 打印时间
         */
        private String printTime;

        /* 包含城市的列表 */
        private List<BatchCityEntity> batchCityList;

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(int cityNumber) {
            this.cityNumber = cityNumber;
        }

        public int getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }

        /**
         * The print time stays a plain String; no parsing or format check happens here.
         */
        public String getPrintTime() {
            return printTime;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /**
         * Status is a raw int with no constants or range checks in this class.
         */
        public int getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(int batchStatus) {
            this.batchStatus = batchStatus;
        }

        /**
         * Returns the stored list reference itself, which is null until setBatchCityList is
         * called.
         */
        public List<BatchCityEntity> getBatchCityList() {
            return batchCityList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through the
         * getter.
         */
        public void setBatchCityList(List<BatchCityEntity> batchCityList) {
            this.batchCityList = batchCityList;
        }
    }

    /**
     * One city's share of a batch; its packageNumber is held separately from Model.packageNumber,
     * and nothing here sums the per-city counts into the batch total.
     */
    public static class BatchCityEntity implements Serializable {
        /**
         * 城市编码
         */
        private long cityId;
        /**
         * 城市名称
         */
        private String cityName;
        /**
         * 包裹数量
         */
        private int packageNumber;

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

        public int getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }
    }
}
