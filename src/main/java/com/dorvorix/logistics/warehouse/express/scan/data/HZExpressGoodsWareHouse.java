/*
 * Models the reply to a position code lookup. status and message are inherited, and data holds the
 * position record. The scan activity reads only its id, receivingPointName, city_name and type.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.io.Serializable;

public class HZExpressGoodsWareHouse extends BaseModleForServer implements Serializable{

    public TimeAddressEntity data;
    /**
     * A non-static inner class, so each record belongs to an enclosing reply.
     */
    public class TimeAddressEntity {
        public int id;
        public String qrCode;
        public String receivingPointName;
        public String city_name;
        public int timeRuleId;
        public int destWarehouseId;
        public int type;
        public int isLose;
        public String remark;
        public String createBy;
        public String updateBy;
        public long createTime;
        public long updateTime;
        public int serviceReceiveId;
    }
}
