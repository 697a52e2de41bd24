package com.drarenor.app.dao;

/**
 * A field compared with a value by an operator.
 */
public class DWQueryField implements DWQueryElement {

    private String name;

    private String operator;

    private Object value;

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

}
