/*
 * Upload reply envelope typed on Data, so data, model and each entry of models hold a Data. Data
 * is a Serializable bean with no checks: id, bizId and bizType read 0 and url reads null until
 * set.
 */
package com.dorvorix.logistics.warehouse.sp_network.data;

import java.io.Serializable;

/**
 * Reply of an image upload: data holds the stored image's id and url, and the business it belongs to.
 */
public class CommonUploadImageResultDO extends CommonResultDO<CommonUploadImageResultDO.Data> {

    public static class Data implements Serializable {
        private long id;
        private String url;
        private long bizId;
        /**
         * Raw int: nothing here limits it or gives names to its values.
         */
        private int bizType;

        public Data() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }
    }
}
