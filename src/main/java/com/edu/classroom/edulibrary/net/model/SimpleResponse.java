/*
 * Serializable envelope with only a code and a message, for responses without a data payload,
 * convertible to ModelResponse.
 */
package com.edu.classroom.edulibrary.net.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    /**
     * Returns a new raw ModelResponse with code and msg copied; its data stays null.
     */
    public ModelResponse toResponse() {
        ModelResponse modelResponse = new ModelResponse();
        modelResponse.code = code;
        modelResponse.msg = msg;
        return modelResponse;
    }
}
