package com.dorvorix.logistics.warehouse.uncollect_package.detail.result_do;

/**
 * 取消集包详情接口返回DO
 */
public class CollectionInfoResultDO extends com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO {
}
