package com.drarenor.app.data;

import java.util.ArrayList;

/**
 * A list of DWDataRow that refers to rows filled by its caller.
 */
public class DWReferenceDataRowCollection extends ArrayList<DWDataRow> {

}
