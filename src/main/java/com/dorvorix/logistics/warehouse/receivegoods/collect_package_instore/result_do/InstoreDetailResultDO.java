/*
 * Holds the typed result of an in-store detail query for a collection package. The outer class
 * gives CommonResultDO the generic argument Model. Model carries the package header: numbers,
 * names, a package count, int type codes and organization contact. Its orderPackageDTOS list holds
 * OrderPackageDTO rows, each with a package number, city and team name. All three types are plain
 * Serializable holders with getters and setters and no logic, so a caller sees exactly the values
 * that were last set.
 */
package com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable. Java serialization needs every object reachable through non-transient
 * fields to be serializable, which is why Model and OrderPackageDTO implement it too, and why the
 * runtime List stored in orderPackageDTOS must be a serializable implementation.
 */
public class InstoreDetailResultDO extends CommonResultDO<InstoreDetailResultDO.Model> implements Serializable{

    /**
     * Static nested, so it can be created without an InstoreDetailResultDO instance. Until set,
     * the int fields read as 0 and the String and List fields read as null.
     */
    public static class Model implements Serializable{

        /**
         * 集包号
         */
        private String collectionNo;

        /**
         * 城市名称
         */
        private String cityName;
        /**
         * 配件商名称
         */
        private String partnerName;
        /**
         * 包裹数量
         */
        private int packageNum;
        /**
         * 仓库名称
         */
        private String warehouseName;
        /**
         * 目的仓库名称
         */
        private String destWarehouseName;

        /**
         * 集包列表
         */
        private List<OrderPackageDTO> orderPackageDTOS;

        /**
         * 操作类型
         */
        private int operationType;
        /**
         * 新集包号
         */
        private String newCollectionNo;
        /**
         * 目的仓配方式
         */
        private int collectionType;

        /**
         * 机构名称，目的机构名称
         */
        private String orgName;

        /**
         * These getters and setters read and write the fields directly, with no validation,
         * copying, trimming or null handling.
         */
        public String getCollectionNo() {
            return collectionNo;
        }

        public void setCollectionNo(String collectionNo) {
            this.collectionNo = collectionNo;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public int getPackageNum() {
            return packageNum;
        }

        public void setPackageNum(int packageNum) {
            this.packageNum = packageNum;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getDestWarehouseName() {
            return destWarehouseName;
        }

        public void setDestWarehouseName(String destWarehouseName) {
            this.destWarehouseName = destWarehouseName;
        }

        /**
         * Returns the stored list reference itself, so any add or remove a caller makes on it is
         * seen by this Model, and the setter keeps whatever list it is given.
         */
        public List<OrderPackageDTO> getOrderPackageDTOS() {
            return orderPackageDTOS;
        }

        public void setOrderPackageDTOS(List<OrderPackageDTO> orderPackageDTOS) {
            this.orderPackageDTOS = orderPackageDTOS;
        }

        /**
         * operationType and collectionType are plain int codes with no mapping defined here. A
         * value of 0 cannot be told apart from never having been set.
         */
        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public String getNewCollectionNo() {
            return newCollectionNo;
        }

        public void setNewCollectionNo(String newCollectionNo) {
            this.newCollectionNo = newCollectionNo;
        }

        public int getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(int collectionType) {
            this.collectionType = collectionType;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * 机构联系方式
         */
        private String contactMobile;

        /**
         * contactMobile is declared after the other accessors but works like the other Strings:
         * null until its setter runs.
         */
        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }
    }


    /**
     * Static nested row type for Model's orderPackageDTOS. Its cityName is a separate field from
     * Model.cityName, so a row can hold a different city than the header.
     */
    public static class OrderPackageDTO implements Serializable{
        /**
         * 订单包裹号
         */
        private String packageNo;

        /**
         * 市
         */
        private String cityName;

        /**
         * 负责人
         */
        private String crmTeamName;

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCrmTeamName() {
            return crmTeamName;
        }

        public void setCrmTeamName(String crmTeamName) {
            this.crmTeamName = crmTeamName;
        }
    }
}
