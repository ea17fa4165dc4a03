package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 销退标签数据，models里是退货入库id列表
 */
public class REGoodsTagDataResultDO extends CommonResultDO<Long> {

}
