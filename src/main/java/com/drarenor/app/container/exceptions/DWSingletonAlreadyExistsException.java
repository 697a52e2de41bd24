package com.drarenor.app.container.exceptions;

/**
 * Thrown when a singleton is constructed a second time.
 */
public class DWSingletonAlreadyExistsException extends RuntimeException {

    public DWSingletonAlreadyExistsException(Object instance) {
        super(instance.getClass().getName() + " already exists; only one instance is allowed");
    }

}
