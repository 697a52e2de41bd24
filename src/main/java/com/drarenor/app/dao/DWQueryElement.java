package com.drarenor.app.dao;

/**
 * An element of a query: a DWQueryCondition or a DWQueryField.
 */
public interface DWQueryElement {

}
