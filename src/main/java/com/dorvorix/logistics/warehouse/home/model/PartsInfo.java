/*
 * Describes one part as a server reply: identity and purchase fields, storage and pickup status
 * codes each paired with a description string, and nested car-type, supplier and storage records.
 * Everything hangs off the single data field, which stays null until set, so readers must
 * null-check it before reaching the nested records.
 */
package com.dorvorix.logistics.warehouse.home.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModel;

public class PartsInfo extends BaseModel {
    public Data data;

    public class Data {
        public String partsNo;
        public String partsCode;
        public String partsName;
        public String brandName;
        /**
         * The bought quantity is text, while the unit and total prices are floats, so any
         * arithmetic across them needs parsing first.
         */
        public String buyNum;
        public float buyPrice;
        public float buyTotalPrice;
        public String orderNo;
        public int orderDetailID;
        public long returnOrExchangeDetailID;
        public int partsStorageStatus;
        public String partsStorageStatusDesc;
        public String buyTime;
        public int partsLiftViewStatus;
        public String partsLiftViewStatusDesc;
        public boolean isNeed2InStorage;

        public int returnOrExchangeGoodsType;
        public CarTypeDTO carTypeDTO;
        public SupplyVo supplyVo;
        public PartsStorageInfo partsStorageInfo;

    }

    public class CarTypeDTO {
        public String carType;
        public String carTypeID;
        public String carTypeSystem;
    }

    public class SupplyVo {
        public int supplyID;
        public String supplyName;
        public String contactMan;
        public String contactPhone;
        public String address;
    }

    public class PartsStorageInfo {
        public String inPrincipal;
        public String outPrincipal;
        /**
         * These storage times are longs, unlike buyTime in Data, which is a String, so the two
         * kinds of time need different handling.
         */
        public long inTime;
        public long outTime;
        public String partsCode;
        public String partsName;
        public String brandName;
        public String storageDetailID;
    }

}
