/*
 * Reuses the collect-package result type unchanged under this package's name.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main.result_do;

public class PackageInfoResultDO extends com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO {}
