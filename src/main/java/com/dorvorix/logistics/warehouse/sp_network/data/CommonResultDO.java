package com.dorvorix.logistics.warehouse.sp_network.data;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope every server reply comes in: status 1 is success, -2 a dropped session, anything
 * else a failure told in message. The payload is in model, models or data, as each call answers.
 * jsonData keeps the raw reply for screens that read it again into another class.
 */
public class CommonResultDO<T> implements Serializable {

    private int status;
    private String message;
    private T model;
    private List<T> models;
    private T data;
    private String jsonData;

    public CommonResultDO() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public List<T> getModels() {
        return models;
    }

    public void setModels(List<T> models) {
        this.models = models;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
