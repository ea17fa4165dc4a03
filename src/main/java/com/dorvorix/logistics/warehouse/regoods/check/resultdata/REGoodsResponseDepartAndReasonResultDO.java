/*
 * Types the answer that lists responsible departments and their reasons as a map from department
 * id to that department's ReturnGoodsReason list. Each reason also carries its own department id
 * and name, so a reason can be used without its map key.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;
import java.util.Map;

/**
 * 责任部门和原因，model以部门id为key，值为该部门的原因列表
 */
public class REGoodsResponseDepartAndReasonResultDO extends CommonResultDO<Map<Integer, List<REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason>>> {

    /**
     * 一个责任部门下的一条原因
     */
    public static class ReturnGoodsReason {

        /**
         * This repeats the department id used as the map key, so a reason taken out of the map
         * still names its department.
         */
        private int departId; //责任部门id
        private String departName; //责任部门名称
        /**
         * This pairs with reasonDesc to form one selectable reason. A missing id reads as 0.
         */
        private int reasonId; //原因id
        private String reasonDesc; //原因描述

        public int getDepartId() {
            return departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public int getReasonId() {
            return reasonId;
        }

        public void setReasonId(int reasonId) {
            this.reasonId = reasonId;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public void setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
        }
    }
}
