/*
 * Returns the declared fields of an object's class hierarchy through FieldFinder for FieldProvider
 * callers. The list given at construction is passed to every lookup.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;
import java.util.List;

final class ExcludedFieldFetcher implements FieldProvider {

    private List excludedIds;
    /***
     * @param excludedIds list passed on to the field lookup.
     */
     @SuppressWarnings("WeakerAccess")
     ExcludedFieldFetcher(List excludedIds) {
        this.excludedIds = excludedIds;
     }
     @Override
    public Field[] getFields(Object entity) {
         ViewInspector.fieldLookupHelper.getFieldFinder();
        // Only the entity's runtime class changes between calls. The true flag, the -1 and the
        // stored list are passed the same way each time.
        return FieldFinder.getDeclaredFieldsInHierarchy(entity.getClass(), true, -1, excludedIds);
     }
}
