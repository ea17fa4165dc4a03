/*
 * Describes a collection record, with Model as the payload type of a CommonResultDO. Model holds
 * header values such as package count, delivery state, city, collection number and carrier, plus a
 * list of DetailEntity rows that each name an order and a package. Model and DetailEntity are
 * plain holders. Each setter stores its argument as given, and each getter returns the stored
 * value without checks or copies.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no members of its own; it only binds CommonResultDO's type parameter to Model.
 */
public class CollectionInfoResultDO extends CommonResultDO<CollectionInfoResultDO.Model> {

    /**
     * Marked Serializable. Its fields are private and reached only through the accessors below.
     */
    public static class Model implements Serializable {
        /**
         * Primitive fields start at 0 and reference fields at null until a setter or parser fills
         * them.
         */
        private int classes;
        private String receiveAreaName;
        private int packageNum;
        private int deliveryState;
        /**
         * cityId and id are long, while cityType and collectionType are int, so casts are needed
         * when mixing them.
         */
        private long cityId;
        private int cityType;
        private long id;
        private int collectionType;
        public int getClasses() {
            return classes;
        }

        public void setClasses(int classes) {
            this.classes = classes;
        }

        public String getReceiveAreaName() {
            return receiveAreaName;
        }

        public void setReceiveAreaName(String receiveAreaName) {
            this.receiveAreaName = receiveAreaName;
        }

        public int getPackageNum() {
            return packageNum;
        }

        public void setPackageNum(int packageNum) {
            this.packageNum = packageNum;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        /**
         * Has no empty default, so it stays null until setDetailEntityList is called and callers
         * must check for null.
         */
        private List<DetailEntity> detailEntityList;

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * Model.
         */
        public List<DetailEntity> getDetailEntityList() {
            return detailEntityList;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public int getCityType() {
            return cityType;
        }

        public void setCityType(int cityType) {
            this.cityType = cityType;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * This field sits below its accessors; where a field is declared in the class has no
         * effect on them.
         */
        private String cityName;

        public String getCollectionNo() {
            return collectionNo;
        }

        public void setCollectionNo(String collectionNo) {
            this.collectionNo = collectionNo;
        }

        private String collectionNo;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(int collectionType) {
            this.collectionType = collectionType;
        }

        /**
         * Stores the reference, not a copy. Passing null makes getDetailEntityList return null
         * again.
         */
        public void setDetailEntityList(List<DetailEntity> detailEntityList) {
            this.detailEntityList = detailEntityList;
        }


        public HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity getCarrierCustEntity() {
            return carrierCustEntity;
        }

        public void setCarrierCustEntity(HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity carrierCustEntity) {
            this.carrierCustEntity = carrierCustEntity;
        }

        /**
         * Reuses HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity, so the carrier here has the
         * same custName and telephone shape as the entries in the carrier list reply.
         */
        private HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity carrierCustEntity;


        public long getMappingCollectionNo() {
            return mappingCollectionNo;
        }

        public void setMappingCollectionNo(long mappingCollectionNo) {
            this.mappingCollectionNo = mappingCollectionNo;
        }

        /**
         * A long, unlike collectionNo, which is a String. The two are separate fields and neither
         * is derived from the other.
         */
        private long mappingCollectionNo;

        /**
         * Static nested, so a row can be created without a Model instance. It holds the ids, flags
         * and times for one order and package pair.
         */
        public static class DetailEntity implements Serializable {
            private String orderNo;
            private long id;
            /**
             * id, packageId and the other id fields are long and read as 0 when never set.
             */
            private long packageId;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getPackageId() {
                return packageId;
            }

            public void setPackageId(long packageId) {
                this.packageId = packageId;
            }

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

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public long getOrderMapId() {
                return orderMapId;
            }

            public void setOrderMapId(long orderMapId) {
                this.orderMapId = orderMapId;
            }

            public int getClasses() {
                return classes;
            }

            public void setClasses(int classes) {
                this.classes = classes;
            }

            public long getCollectionPackageId() {
                return collectionPackageId;
            }

            public void setCollectionPackageId(long collectionPackageId) {
                this.collectionPackageId = collectionPackageId;
            }

            public long getCollectionTime() {
                return collectionTime;
            }

            public void setCollectionTime(long collectionTime) {
                this.collectionTime = collectionTime;
            }

            public long getCollectionUser() {
                return collectionUser;
            }

            public void setCollectionUser(long collectionUser) {
                this.collectionUser = collectionUser;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public long getDeleteTime() {
                return deleteTime;
            }

            public void setDeleteTime(long deleteTime) {
                this.deleteTime = deleteTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            private String packageNo;
            private int packageType;
            private long orderId;
            private long orderMapId;
            /**
             * A per-row value kept apart from Model's own classes field; nothing here keeps the
             * two equal.
             */
            private int classes;
            private long collectionPackageId;
            /**
             * collectionTime, deleteTime and updateTime are raw long values with no unit
             * conversion in this class.
             */
            private long collectionTime;
            private long collectionUser;
            /**
             * Kept as an int rather than a boolean, and no value of it is interpreted here.
             */
            private int isDelete;
            private long deleteTime;
            private long updateTime;
        }
    }


}
