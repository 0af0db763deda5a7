/*
 * Serializable response envelope holding a numeric code, a message and a typed data payload, with
 * a multi-line, tab-indented toString.
 */
package com.edu.classroom.edulibrary.net.model;

import java.io.Serializable;

public class ModelResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "ModelResponse{" + "\n" +
                "\tcode=" + code + "\n" +
                "\tmsg='" + msg + '\'' + "\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
