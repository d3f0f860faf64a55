/*
 * Declares an empty final class with no fields, methods or behavior of its own.
 */
package com.norvivik.jbcar.beans;

public final class PopBean {

}
