package com.dorvorix.logistics.warehouse.uncollect_package.detail.result_do;

/**
 * 根据条码获取待集包包裹信息返回DO
 */

public class PackageInfoResultDO extends com.dorvorix.logistics.warehouse.uncollect_package.main.result_do.PackageInfoResultDO {
}
