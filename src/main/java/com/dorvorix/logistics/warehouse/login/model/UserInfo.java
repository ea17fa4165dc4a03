/*
 * Models the authorization response: the shared result wrapper carries a Data payload with the
 * user's id, names, status, contact, warehouse name and principal type.
 */
package com.dorvorix.logistics.warehouse.login.model;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 授权接口返回
 */

public class UserInfo extends CommonResultDO<UserInfo.Data> {

    public class Data{
        public int userId;
        public String loginName;
        public String userName;
        public int status;
        public String password;
        public String phone;
        public String userWarehouseName;
        public int principalType;
    }
}
