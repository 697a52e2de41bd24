package com.drarenor.app.dao;

import java.util.List;

/**
 * Items joined by an operator; an item may be a field or a nested condition.
 */
public class DWQueryCondition implements DWQueryElement {

    private String joinOperator;

    private List<DWQueryElement> items;

    public String getJoinOperator() {
        return joinOperator;
    }

    public List<DWQueryElement> getItems() {
        return items;
    }

}
