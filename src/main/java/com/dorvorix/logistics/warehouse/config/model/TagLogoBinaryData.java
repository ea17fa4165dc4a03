/*
 * Plain holder for a tag logo image as raw bytes, with its width and height in public fields.
 */
package com.dorvorix.logistics.warehouse.config.model;

public class TagLogoBinaryData {
    public int width, height;
    public byte[] tagLogoBinaryData;

}
