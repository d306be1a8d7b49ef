/* Stand-in for Realm (io.realm): the column keys of the classes that have a generated proxy. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    static Class<?> proxyClass(Class<?> model) throws ClassNotFoundException {
        return Class.forName("io.realm." + model.getName().replace('.', '_') + "RealmProxy");
    }

    /**
     * Column keys are built once per class from the generated proxy's expected schema, not read
     * from the schema of an opened Realm as Realm does.
     */
    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            try {
                Class<?> proxy = proxyClass(clazz);
                OsObjectSchemaInfo expected = (OsObjectSchemaInfo) proxy.getMethod("getExpectedObjectSchemaInfo").invoke(null);
                info = (ColumnInfo) proxy.getMethod("createColumnInfo", OsSchemaInfo.class)
                        .invoke(null, new OsSchemaInfo(Collections.singletonList(expected)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No proxy for " + clazz.getName(), e);
            }
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
