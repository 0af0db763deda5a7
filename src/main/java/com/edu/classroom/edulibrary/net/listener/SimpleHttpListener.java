/*
 * Abstract base that implements HttpListener without bodies, so any concrete subclass must still
 * implement all four callbacks.
 */
package com.edu.classroom.edulibrary.net.listener;

public abstract class SimpleHttpListener<T> implements HttpListener<T> {
}
