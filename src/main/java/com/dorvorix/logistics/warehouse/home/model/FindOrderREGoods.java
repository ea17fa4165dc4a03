/*
 * Holds a server reply about one order: its number and id, the organisation it belongs to with
 * region, province, city and county names and ids, and a list of parts rows with codes, names, a
 * confirmed count and several integer status fields. The nested classes are inner, not static, so
 * an instance built outside this class needs an enclosing FindOrderREGoods.
 */
package com.dorvorix.logistics.warehouse.home.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.util.List;

public class FindOrderREGoods extends BaseModleForServer {
    public Data data;

    public class Data {
        public OrgDTO orgDTO;
        public String orderNo;
        public long orderId;
        public List<RAndEGoodsVo> randEGoodsVos;
    }

    public class OrgDTO {
        public long orgID;
        public String regionName;
        public int regionID;
        public String provinceName;
        public int provinceID;
        public String cityName;
        public int cityID;
        public String countyName;
        public int countyID;
        public String address;
        public String contactPerson;
        public String contactMobile;
        public String orgName;
        public String memo;
    }

    public class RAndEGoodsVo {
        public int bizId;
        public String partsCode;
        public String partsName;
        public String brandName;
        public int returnGoodsType;
        public int confirmNum;
        public int checkStatus;
        public int returnStatus;
        public int isSend;
    }
}
