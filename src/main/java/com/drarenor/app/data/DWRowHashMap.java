package com.drarenor.app.data;

import java.util.HashMap;

/**
 * The data of one DWDataRow: field name to value.
 */
public class DWRowHashMap extends HashMap<String, Object> {

}
