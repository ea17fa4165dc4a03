package com.dorvorix.logistics.warehouse.sp_network;

import java.io.Serializable;

/**
 * Base of the request bodies that are sent as JSON.
 */
public class BaseRequestDO implements Serializable {
}
